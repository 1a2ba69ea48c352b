/*
 * Splash screen that sets up the ad SDK and fades in its layout. onCreate reads the saved ad
 * switch, initialises AdManager, preloads spot ads, and fetches the online switch only when the
 * saved one is off. onStart shows a spot ad when the switch is on. Each onResume replays the fade,
 * and MainAnimationListener then posts SplashStarter on handler after splashDelay. onPause removes
 * every pending callback, so leaving the screen early cancels that step.
 */
package com.bratania.recipe;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.bratania.recipe.config.SwitcherConfig;
import com.bratania.recipe.data.ConfigPrefs;

import net.youmi.android.AdManager;
import net.youmi.android.spot.SpotManager;

public class MainActivity extends Activity {

    private static final String TAG = MainActivity.class.getSimpleName();
    /**
     * Milliseconds between the end of the fade and SplashStarter running.
     */
    static int splashDelay = 2000;

    final Handler handler = new Handler();
    SharedPreferences preferences;
    /**
     * Read from the "first" key, which stays true until WelcomeActivity's start button saves
     * false.
     */
    boolean firstLaunch;
    private boolean adsEnabled;

    private View rootView;
    private Animation fadeAnimation;

    private void loadOnlineConfig(){
        AdManager.getInstance(this).asyncGetOnlineConfig(SwitcherConfig.switcherName, new MainOnlineConfigCallback(this));
    }

    /**
     * Refreshes firstLaunch from preferences on every resume, then starts the fade animation on
     * the root view. The listener's onAnimationEnd schedules the next step.
     */
    private void startFadeIn(){
        firstLaunch = preferences.getBoolean("first",true);
        Log.v(TAG, "first:-----------------" + firstLaunch);
        fadeAnimation = AnimationUtils.loadAnimation(this, R.anim.alpha);
        rootView.startAnimation(fadeAnimation);
        fadeAnimation.setAnimationListener(new MainAnimationListener(this));
    }

    /**
     * Back leaves the screen only when SpotManager.disMiss(true) returns false.
     */
    @Override
    public void onBackPressed() {
        if (!SpotManager.getInstance(MainActivity.this).disMiss(true))
            super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rootView = View.inflate(this, R.layout.activity_main, null);
        setContentView(rootView);

        preferences = new ConfigPrefs(this).getPreferences();
        // Defaults to false, so on a first run the online switch is fetched before any ad is
        // shown.
        adsEnabled = preferences.getBoolean(SwitcherConfig.switcherName,false);

        // 初始化接口，应用启动的时候调用
        // 参数：appId, appSecret, 调试模式
        AdManager.getInstance(this).init("YOUR_APP_ID", "YOUR_APP_SECRET",false);

         AdManager.getInstance(this).setUserDataCollect(true);
         SpotManager.getInstance(this).loadSpotAds();
         SpotManager.getInstance(this).setShowInterval(10);
        SpotManager.getInstance(this).setSpotOrientation(0);

        // When the saved switch is off, MainOnlineConfigCallback may turn it on and show a spot ad
        // right away.
        if(!adsEnabled)
            loadOnlineConfig();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // Removes all callbacks and messages, so a pending SplashStarter does not run once the
        // screen leaves the foreground.
        handler.removeCallbacksAndMessages(null);
        super.onPause();
    }

    //resume()在start()之后
    @Override
    protected void onResume() {
        super.onResume();
        startFadeIn();
    }

    //调用start()之前执行loadSpotAds()
    @Override
    protected void onStart() {
        super.onStart();
        if(adsEnabled)
            SpotManager.getInstance(this).showSpotAds(this);
    }

    @Override
    protected void onStop() {
        // Unregisters the ad SDK's screen receiver and dismisses any shown spot ad before
        // stopping.
        SpotManager.getInstance(MainActivity.this).unregisterSceenReceiver();
        SpotManager.getInstance(this).disMiss(false);
        super.onStop();
    }
}
