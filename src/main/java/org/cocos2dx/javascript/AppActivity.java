/*
 * Starts Umeng analytics for a game scenario, initializes UumengAD and creates and initializes a
 * VideoAds helper, all in onCreate. Script code asks for an ad through the static showVideoAd,
 * which works through the instance saved in app, so onCreate must have run first. The ad's outcome
 * goes back to script as a hideVideoAd(state) call.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class AppActivity extends Cocos2dxActivity {
    private static AppActivity app = null;
    //是否正在播放视频广告
    private static boolean isVideoPlaying = false;
    VideoAds videoAds;
    /*
     * 友盟AppKey
     */
    private String UMENG_APPKEY = "YOUR_UMENG_APP_KEY";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the SDK setup below, so app is already filled when a static call such as
        // showVideoAd arrives.
        app = this;
        UMConfigure.init(this, UMENG_APPKEY, "Umeng", UMConfigure.DEVICE_TYPE_PHONE, null);
        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_GAME);
        UumengAD.getInstance().init(this);
        videoAds = new VideoAds();
        videoAds.init(this);
    }

    //JS调用:显示视频广告
    public static void showVideoAd()
    {
        app.videoAds.showVideoAd();
    }

    //视频结束,把结果(1-奖励完成,2-播放异常)回传给JS
    public void hideVideoAd(final int state)
    {
        // The state is put into the script text as a number, so state 2 evaluates hideVideoAd(2);
        // the evaluation is handed to runOnGLThread rather than run on the calling thread.
        runOnGLThread(() -> Cocos2dxJavascriptJavaBridge.evalString("hideVideoAd(" + state + ")"));
    }

    public static void setVideoPlayState(boolean state)
    {
        isVideoPlaying = state;
    }
}
