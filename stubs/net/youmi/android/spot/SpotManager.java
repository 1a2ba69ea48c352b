/*
 * Stand-in for the ad SDK's SpotManager, which no registry serves: it loads and draws no ad, and
 * only keeps whether a spot is showing.
 */
package net.youmi.android.spot;

import android.content.Context;

public class SpotManager {
    private static SpotManager instance;

    private final Context appContext;
    private boolean showing;

    private SpotManager(Context appContext) {
        this.appContext = appContext;
    }

    /** One instance per application. */
    public static synchronized SpotManager getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        if (instance == null || instance.appContext != appContext) {
            instance = new SpotManager(appContext);
        }
        return instance;
    }

    public void loadSpotAds() {
    }

    public void setShowInterval(int seconds) {
    }

    public void setSpotOrientation(int orientation) {
    }

    /**
     * The context is ignored and nothing is drawn; only the flag that disMiss reads and clears is
     * set.
     */
    public void showSpotAds(Context context) {
        showing = true;
    }

    /** Hides a showing spot; says whether one was showing. */
    public boolean disMiss(boolean animate) {
        boolean wasShowing = showing;
        showing = false;
        return wasShowing;
    }

    public void unregisterSceenReceiver() {
    }
}
