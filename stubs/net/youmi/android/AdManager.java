/*
 * Stand-in for the ad SDK's AdManager, which no registry serves: no ad server is reached. An
 * online config value exists only where a test's own call has set it with setOnlineConfig.
 */
package net.youmi.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import net.youmi.android.onlineconfig.OnlineConfigCallBack;

import java.util.HashMap;
import java.util.Map;

public class AdManager {
    private static AdManager instance;

    private final Context appContext;
    private final Map<String, String> onlineConfig = new HashMap<String, String>();

    private AdManager(Context appContext) {
        this.appContext = appContext;
    }

    /** One instance per application. */
    public static synchronized AdManager getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        if (instance == null || instance.appContext != appContext) {
            instance = new AdManager(appContext);
        }
        return instance;
    }

    /**
     * Empty in this stub: the app id, secret and debug flag are ignored, while the real SDK's init
     * sets up its ad service.
     */
    public void init(String appId, String appSecret, boolean debug) {
    }

    public void setUserDataCollect(boolean collect) {
    }

    /** Answers later, on the main thread: the value set for key, else the failed callback. */
    public void asyncGetOnlineConfig(final String key, final OnlineConfigCallBack callBack) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                String value = onlineConfig.get(key);
                if (value == null) {
                    callBack.onGetOnlineConfigFailed("no online value for " + key);
                } else {
                    callBack.onGetOnlineConfigSuccessful(key, value);
                }
            }
        });
    }

    /** Sets the value that later fetches of key answer with; only tests call it. */
    public void setOnlineConfig(String key, String value) {
        onlineConfig.put(key, value);
    }
}
