/*
 * Shows the about screen. onCreate loads the layout, reads this app's package info, sets up the
 * banner's title and back button, then prints a version string built from the package's version
 * code. loadPackageInfo must run before getVersionName, because the version code is read from the
 * packageInfo field it fills.
 */
package com.bratania.recipe;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class AboutActivity extends Activity {
    /**
     * Filled by loadPackageInfo, and left null if the package lookup throws.
     */
    PackageInfo packageInfo = null;
    PackageManager packageManager;
    private TextView versionView;

    private RelativeLayout banner;
    private TextView titleView;

    private ImageView backButton;
    private TextView backText;

    private void loadPackageInfo() {
        packageManager = getPackageManager();
        try {
            packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    private int getVersionCode() {
        return packageInfo.versionCode;
    }

    /**
     * Splits the version code into digit groups: thousands and above, then hundreds, then tens and
     * units joined with no dot between them. For example, 1234 gives 1, 2 and 34, so "1.2.34", and
     * 10000 gives "10.0.00".
     */
    private String getVersionName() {
        int versionCode = getVersionCode();
        return String.valueOf(versionCode / 1000) + "."
                + String.valueOf((versionCode % 1000) / 100) + "."
                + String.valueOf((versionCode % 100) / 10)
                + String.valueOf(versionCode % 10);
    }

    /**
     * Finds views by child position inside the banner, so it depends on the layout order. Child 0
     * is a FrameLayout holding the back ImageView and then its TextView, and child 1 is the title
     * TextView.
     */
    private void initBanner() {
        banner = (RelativeLayout) findViewById(R.id.banner);

        titleView = (TextView)banner.getChildAt(1);
        titleView.setText(R.string.action_about);

        // back button
        backButton = (ImageView) ((FrameLayout) banner.getChildAt(0)).getChildAt(0);
        backText = (TextView) ((FrameLayout) banner.getChildAt(0)).getChildAt(1);
        initBackButton();

        initExtras();
    }

    /**
     * The back button finishes this activity through AboutBackClickListener.
     */
    private void initBackButton(){
        backButton.setBackgroundResource(R.drawable.selector_recipe_left_btn);
        backButton.setOnClickListener(new AboutBackClickListener(this));
        backText.setText(getResources().getString(R.string.back));
    }

    private void initExtras(){
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        loadPackageInfo();
        initBanner();

        versionView = (TextView) findViewById(R.id.app_version);
        versionView.setText(getVersionName());
    }
}
