/*
 * Receives the online ad switch for the home screen and saves, as a boolean under
 * SwitcherConfig.switcherName, whether its value is exactly "on". MainActivity reads that key on
 * its next start. A failed fetch only logs and leaves the saved value unchanged.
 */
package com.bratania.recipe;

import android.content.SharedPreferences;
import android.util.Log;

import com.bratania.recipe.config.SwitcherConfig;
import com.bratania.recipe.data.ConfigPrefs;

import net.youmi.android.onlineconfig.OnlineConfigCallBack;

/**
 *在线参数配置回调。
 */
class HomeOnlineConfigCallback implements OnlineConfigCallBack {
    final HomeActivity activity;

    HomeOnlineConfigCallback(HomeActivity activity) {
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
        // The comparison is exact and case-sensitive, so "off" or "ON" is saved as false.
        boolean adsEnabled = value.equals("on");

        editor.putBoolean(SwitcherConfig.switcherName,adsEnabled);
        editor.commit();
        Log.v("TAG",";;"+value);
    }
}
