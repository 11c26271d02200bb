/*
 * Forwards game analytics from string commands to the MobclickAgent and UMGameAgent statistics
 * classes through one lazily created shared instance. Most methods take a single string packed as
 * '#'-separated fields, split it, and pass the parts on as event attributes, item counts, or level
 * and page names. init must run first, because it stores the Context that every onEvent call
 * reuses and starts UMGameAgent.
 */
package org.cocos2dx.javascript;

import android.content.Context;
import android.util.Log;

import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;

import java.util.HashMap;

public class UumengAD {
    private String TAG = "UumengAD";
    private static UumengAD instance;
    private static Context appContext;
    /**
     * Returns the one shared instance, building it on the first call.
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
        // Kept static so later MobclickAgent.onEvent calls reuse it; before init runs it is null.
        appContext = context;
        UMGameAgent.init(appContext);
    }
    //友盟自定义事件统计
    public void um_onEvent(String str)
    {
        // Expects "id#name#type": for "e1#win#boss" the event id is e1 and the map holds
        // eventName=win and eventType=boss. Fewer than three fields throws
        // ArrayIndexOutOfBoundsException, and extra fields are ignored.
        String[] fields=str.split("#");
        String eventId = fields[0];
        String eventName = fields[1];
        String eventType = fields[2];
        HashMap<String, String> myHashMap = new HashMap<>();
        myHashMap.put("eventName",eventName);
        myHashMap.put("eventType",eventType);
        MobclickAgent.onEvent(appContext,eventId,myHashMap);
        Log.e(TAG,"==== 友盟统计 ====" + eventId + " " + eventName +" "+eventType);
    }
    //友盟关卡道具使用数量统计
    public void um_autoPropUse(String str)
    {
        String[] fields=str.split("#");
        String item = fields[0];
        // Both numbers must parse as int, so "gem#3#10" reports 3 items at price 10, while a
        // non-numeric field throws NumberFormatException before anything is sent.
        int number = Integer.parseInt(fields[1]);
        int price = Integer.parseInt(fields[2]);

        UMGameAgent.use(item,number,price);
        Log.e(TAG,"==== 友盟关卡道具使用数量统计 ====" + item + " " + number +" "+price);
    }
    //道具使用数量统计(自定义事件
    public void um_propDetail(String str)
    {
        String[] fields=str.split("#");
        String eventId = fields[0];
        String eventName = fields[1];
        // Same layout as um_onEvent, but the third field is sent under the key level instead of
        // eventType.
        String level = fields[2];

        HashMap<String, String> myHashMap = new HashMap<>();
        myHashMap.put("eventName",eventName);
        myHashMap.put("level",level);
        MobclickAgent.onEvent(appContext,eventId,myHashMap);
        Log.e(TAG,"==== 道具使用数量统计(自定义事件) ====" + eventId + " " + eventName +" "+ level);
    }

    //初始化自动关卡统计,最高500关.
    public void um_autoLevel(String str,int event)
    {
        Log.e(TAG,"==== 自动关卡统计(最高500关) ===="+str +"  "+event);
        // Code 1 starts, 2 finishes and 3 fails the level named by str; any other code is only
        // logged and nothing is reported.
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
         // Meant to be paired with um_viewEnd called with the same str, so the two calls bracket
         // one page.
         MobclickAgent.onPageStart(str);
    }
    public void um_viewEnd(String str)
    {
        Log.e(TAG,"==== 统计页面结束 ===="+str);
        MobclickAgent.onPageEnd(str);
    }
}
