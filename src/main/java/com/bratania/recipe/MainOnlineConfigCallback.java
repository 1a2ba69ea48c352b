/*
 * Receives the online ad switch while the splash screen is up. When the value is "on", it shows a
 * spot ad immediately and saves true under SwitcherConfig.switcherName. Any other value saves
 * false, and a failed fetch only logs. MainActivity.onCreate reads the saved flag on later
 * launches.
 */
package com.bratania.recipe;

import android.content.SharedPreferences;
import android.util.Log;

import com.bratania.recipe.config.SwitcherConfig;
import com.bratania.recipe.data.ConfigPrefs;

import net.youmi.android.onlineconfig.OnlineConfigCallBack;
import net.youmi.android.spot.SpotManager;

/**
 *在线参数配置回调。
 */
class MainOnlineConfigCallback implements OnlineConfigCallBack {
    final MainActivity activity;
    MainOnlineConfigCallback(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * 参数获取失败回调.
     * @param error 错误信息
     */
    @Override
    public void onGetOnlineConfigFailed(String error) {
        // 获取不到参数
        Log.v("TAG","err;;"+error);
    }

    /**
     * 参数获取成功回调.
     * @param key 参数名称.
     * @param value 参数的值.
     */
    @Override
    public void onGetOnlineConfigSuccessful(String key, String value) {
        activity.preferences= (new ConfigPrefs(activity)).getPreferences();
        SharedPreferences.Editor editor =activity.preferences.edit();
        // Stays false for every value other than the exact string "on", such as "off" or "On".
        boolean adsEnabled = false;
        if(value.equals("on")){
            //在线参数设置开启
            adsEnabled =true ;
            SpotManager.getInstance(activity).showSpotAds(activity);
        }
        editor.putBoolean(SwitcherConfig.switcherName,adsEnabled);
        // commit writes synchronously, so the flag is stored before this method returns.
        editor.commit();
        Log.v("TAG",";;"+value);
    }
}
