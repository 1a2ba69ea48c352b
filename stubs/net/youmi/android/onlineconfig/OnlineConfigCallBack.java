/*
 * Stand-in for the ad SDK's online config callback, which no registry serves.
 */
package net.youmi.android.onlineconfig;

public interface OnlineConfigCallBack {
    void onGetOnlineConfigFailed(String error);

    void onGetOnlineConfigSuccessful(String key, String value);
}
