/*
 * Launches the about screen under Robolectric and checks two things: that it shows the version
 * name, and that tapping its banner's back control finishes it.
 */
package com.bratania.recipe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The about screen. */
@RunWith(RobolectricTestRunner.class)
public class AboutTest {

    @Test
    public void showsVersionNameFromVersionCodeAndBackFinishes() {
        AboutActivity about = Robolectric.setupActivity(AboutActivity.class);
        // versionCode 100 in the manifest
        assertEquals("0.1.00", ((TextView) about.findViewById(R.id.app_version)).getText().toString());

        // The tapped control is the first child of the banner's first child, which is a group, so
        // the test depends on that nesting in the banner layout; the tap must leave the activity
        // finishing.
        ViewGroup banner = about.findViewById(R.id.banner);
        ((ViewGroup) banner.getChildAt(0)).getChildAt(0).performClick();
        assertTrue(about.isFinishing());
    }
}
