package org.cocos2dx.javascript;

import android.content.Context;
import android.util.Log;

import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;

import java.util.HashMap;

public class UumengAD {
    private String TAG = "UumengAD";
    private static UumengAD instance;
    private static Context myAppLication;
    /**
     * Lazily creates one shared instance on first call.
     */
    public static UumengAD getInstance()
    {
        if(instance == null)
            instance = new UumengAD();
        return  instance  ;
    }
    public void init(Context context)
    {
        Log.e("UumengAD","==== 显示 UumengAD ====");
        // Stored statically because every event method passes this context, so init must run
        // before any of them.
        myAppLication = context;
        UMGameAgent.init(myAppLication);
    }
    //友盟自定义事件统计
    public void um_onEvent(String str)
    {
        // Expects at least three '#'-separated fields, e.g. "share#btn#click" sends event "share"
        // with eventName "btn" and eventType "click". Fewer fields, or trailing empty ones that
        // split drops, throw.
        String[] bu_arr=str.split("#");
        String map_0 = bu_arr[0];
        String map_1 = bu_arr[1];
        String map_2 = bu_arr[2];
        HashMap<String, String> myHashMap = new HashMap<>();
        myHashMap.put("eventName",map_1);
        myHashMap.put("eventType",map_2);
        MobclickAgent.onEvent(myAppLication,map_0,myHashMap);
        Log.e(TAG,"==== 友盟统计 ====" + map_0 + " " + map_1 +" "+map_2);
    }
    //友盟关卡道具使用数量统计
    public void um_autoPropUse(String str)
    {
        String[] bu_arr=str.split("#");
        String map_0 = bu_arr[0];
        // Both counts must be integer text, or parseInt throws NumberFormatException.
        int map_1 = Integer.parseInt(bu_arr[1]);
        int map_2 = Integer.parseInt(bu_arr[2]);

        UMGameAgent.use(map_0,map_1,map_2);
        Log.e(TAG,"==== 友盟关卡道具使用数量统计 ====" + map_0 + " " + map_1 +" "+map_2);
    }
    //道具使用数量统计(自定义事件
    public void um_propDetail(String str)
    {
        String[] bu_arr=str.split("#");
        String map_0 = bu_arr[0];
        String map_1 = bu_arr[1];
        String map_2 = bu_arr[2];

        HashMap<String, String> myHashMap = new HashMap<>();
        myHashMap.put("eventName",map_1);
        myHashMap.put("level",map_2);
        MobclickAgent.onEvent(myAppLication,map_0,myHashMap);
        Log.e(TAG,"==== 道具使用数量统计(自定义事件) ====" + map_0 + " " + map_1 +" "+ map_2);
    }

    //初始化自动关卡统计,最高500关.
    public void um_autoLevel(String str,int event)
    {
        Log.e(TAG,"==== 自动关卡统计(最高500关) ===="+str +"  "+event);
        // 1 starts, 2 finishes and 3 fails the level; any other code is only logged.
        switch (event)
        {
            case 1:
                UMGameAgent.startLevel(str);
                break;
            case 2:
                UMGameAgent.finishLevel(str);
                break;
            case 3:
                UMGameAgent.failLevel(str);
                break;
            default:
                Log.e(TAG,"==== 自动关卡统计(最高500关) ===="+event);
                break;
        }
    }
    public void um_viewStart(String str)
    {
        Log.e(TAG,"==== 统计页面开始 ===="+str);
         // Pair with um_viewEnd using the same name.
         MobclickAgent.onPageStart(str);
    }
    public void um_viewEnd(String str)
    {
        Log.e(TAG,"==== 统计页面结束 ===="+str);
        MobclickAgent.onPageEnd(str);
    }
}
