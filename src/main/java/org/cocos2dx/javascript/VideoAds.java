/*
 * Keeps one rewarded video ad loaded and plays it when the game asks, reporting the outcome back
 * to AppActivity. init builds the loader and starts the first load; the load callback caches the
 * ad in mAd and sets isExistAd, and showVideoAd consumes that cache. The play callbacks schedule
 * the next load through delayLoad and end in videoPlayEnd, which passes videoAwardState (1
 * rewarded, 2 not) to hideVideoAd and clears the activity's play flag.
 */
package org.cocos2dx.javascript;

import android.arch.lifecycle.MutableLiveData;
import android.util.Log;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdReward;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;

import java.util.Timer;
import java.util.TimerTask;

public class VideoAds implements  MMAdRewardVideo.RewardVideoAdListener,MMRewardVideoAd.RewardVideoAdInteractionListener {
    private final String TAG = "VideoAds";
    private AppActivity this_activity = null;
    public MutableLiveData<MMRewardVideoAd> mAd = new MutableLiveData<>();
    Timer timer = null;
    //1-奖励完成,2-播放异常(加载异常)
    private int videoAwardState = 2;
    //是否有广告缓存
    private boolean isExistAd = false;

    public void init(AppActivity act)
    {
        this.this_activity = act;
        // AD_ID already holds its value here, because field initializers run during construction
        // even though the field is declared further down.
        mRewardVideoAd = new MMAdRewardVideo(this_activity, AD_ID);
        mRewardVideoAd.onCreate();
        loadPortraitAd();
    }
    public VideoAds()
    {
    }
    /*
     * 广告ID
     */
    private String AD_ID="YOUR_REWARD_VIDEO_AD_ID";
    private MMAdRewardVideo mRewardVideoAd;
    /**
     * 加载竖屏广告
     */

    private void loadPortraitAd() {
        // 可按需进行设置
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        // 设置图片的宽高(单位:pix)
        adConfig.imageHeight = 1920;
        adConfig.imageWidth = 1080;
        // 设置广告容器的宽高(单位:pix)
        adConfig.viewWidth = 1080;
        adConfig.viewHeight = 1920;
        // 设置奖励广告奖励的详细信息
        // 奖励的个数
        adConfig.rewardCount = 5;
        // 奖励的名称
        adConfig.rewardName = "金币";
        // 设置广告关联的用户账号
        adConfig.userId = "test1234";
        adConfig.setRewardVideoActivity(this_activity);
        // Passes this as the load listener, so the outcome arrives at onRewardVideoAdLoaded or
        // onRewardVideoAdLoadError.
        mRewardVideoAd.load(adConfig, this);
    }
    @Override
    public void onRewardVideoAdLoaded(MMRewardVideoAd mmRewardVideoAd) {
        Log.e(TAG,"==== 视频广告资源请求成功 ====" + mmRewardVideoAd);
        // A null ad leaves isExistAd false, so a later showVideoAd reports state 2 at once.
        if(mmRewardVideoAd != null) {
            isExistAd = true;
            mAd.setValue(mmRewardVideoAd);
        }
    }
    @Override
    public void onRewardVideoAdLoadError(MMAdError mmAdError) {
        Log.e(TAG,"==== 视频广告资源请求失败 ===="+"error: " + mmAdError );
        // Retries after 2 seconds, and again after each further failure.
        delayLoad(2);
    }

    @Override
    public void onAdVideoComplete(MMRewardVideoAd mmRewardVideoAd) {
    }

    @Override
    public void onAdShown(MMRewardVideoAd mmRewardVideoAd) {
        Log.e(TAG,"==== 开始播放视频 ====");
    }

    @Override
    public void onAdClicked(MMRewardVideoAd mmRewardVideoAd) {
        Log.e(TAG,"==== 视频广告被点击 ====");
    }

    @Override
    public void onAdError(MMRewardVideoAd mmRewardVideoAd, MMAdError mmAdError) {
        Log.e(TAG,"==== 视频广告播放失败 ===="+ mmAdError);
        delayLoad(0);
        videoPlayEnd();
    }

    @Override
    public void onAdClosed(MMRewardVideoAd mmRewardVideoAd) {
        Log.e(TAG,"==== 视频广告关闭 ====");
        // After a reward, onAdReward has already scheduled the reload, so only an unrewarded close
        // schedules one here; both cases still report the state.
        if(videoAwardState != 1)
            delayLoad(0);
        videoPlayEnd();
    }

    @Override
    public void onAdReward(MMRewardVideoAd mmRewardVideoAd, MMAdReward mmAdReward) {
        Log.e(TAG,"==== 视频广告播放完成,可发放奖励 ====");
        // Marks this play as rewarded; videoPlayEnd reports the 1 when the close, error or skip
        // callback arrives.
        videoAwardState = 1;
        delayLoad(0);
    }

    @Override
    public void onAdVideoSkipped(MMRewardVideoAd mmRewardVideoAd) {
        Log.e(TAG,"==== 跳过视频广告 ===="+ mmRewardVideoAd);
        delayLoad(0);
        videoPlayEnd();
    }

    private boolean isShowAdStatus =false;
    public void showVideoAd()
    {
        Log.e(TAG,"==== 请求显示视频 ====");
        // Reset on every request so a reward from an earlier play cannot carry over.
        videoAwardState = 2;
        if(isExistAd) {
            // Cleared before playing, so another request during this play finds no ad and ends at
            // once with state 2 until the next load succeeds.
            isExistAd = false;
            mAd.getValue().setInteractionListener(this);
            mAd.getValue().showAd(this_activity);
            AppActivity.setVideoPlayState(true);

        }else{
            videoPlayEnd();
        }
    }
    //视频结束回调
    public void videoPlayEnd()
    {
        Log.e(TAG,"==== 视频结束回调 ===="+ videoAwardState);
        // Reached from the error, close and skip callbacks and from a request with no cached ad,
        // so each of those paths reports back to the activity.
        this_activity.hideVideoAd(videoAwardState);
        AppActivity.setVideoPlayState(false);
    }

    //延迟加载
    private void  delayLoad(int t)
    {
        // Keeps at most one reload pending: a new request cancels the previous Timer together with
        // its unrun task.
        if(timer != null)
            timer.cancel();
        timer = new Timer();
        // t is in seconds: delayLoad(0) runs loadPortraitAd almost at once on the Timer's own
        // thread, and delayLoad(2) runs it after 2000 ms.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                loadPortraitAd();
                cancel();
            }
        },t*1000);
    }
}
