/*
 * Tests the splash (MainActivity), the online ad switch and the welcome pager under Robolectric.
 * The splash delay and the AdManager answer are both posted to the main looper, so nothing happens
 * until the test idles it. The switch and the "first" flag live in the preferences from
 * ConfigPrefs, which prefs() reads back; Robolectric gives each test empty preferences and a new
 * application. AdManager answers only the values a test sets with setOnlineConfig and reports a
 * failure otherwise.
 */
package com.bratania.recipe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import com.bratania.recipe.config.SwitcherConfig;
import com.bratania.recipe.data.ConfigPrefs;

import net.youmi.android.AdManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** The splash, the online ad switch and the first-run welcome pager. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    private SharedPreferences prefs() {
        // Reads the same preferences the app writes through ConfigPrefs, so the test checks the
        // stored values directly.
        return new ConfigPrefs(RuntimeEnvironment.getApplication()).getPreferences();
    }

    /** Lets a launched splash fade in and wait its 2 s, and returns what it started. */
    private Intent splashStarts(MainActivity activity) {
        // Four seconds of looper time cover the fade and the 2 s wait, as long as the fade lasts
        // under 2 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // The splash must finish itself as it starts the next screen.
        assertTrue(activity.isFinishing());
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void firstLaunchOpensWelcomeThenHome() {
        // With no "first" key stored, the splash treats this as the first launch and opens the
        // welcome pager.
        MainActivity first = Robolectric.setupActivity(MainActivity.class);
        assertEquals(WelcomeActivity.class.getName(), splashStarts(first).getComponent().getClassName());

        // commit writes at once, so the next launch reads false and goes straight to Home.
        prefs().edit().putBoolean("first", false).commit();
        MainActivity later = Robolectric.setupActivity(MainActivity.class);
        assertEquals(HomeActivity.class.getName(), splashStarts(later).getComponent().getClassName());
        // Going to Home also sets in_from_right as the entering transition.
        assertEquals(R.anim.in_from_right, shadowOf(later).getPendingTransitionEnterAnimationResourceId());
    }

    @Test
    public void leavingAndReturningDuringTheDelayOpensTheNextScreenOnce() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // At 1.5 s into the 2 s wait, the splash is left and brought back through onPause, onStop,
        // onRestart, onStart and onResume.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        controller.pause().stop().restart().start().resume();
        // splashStarts consumes the one intent, which is for WelcomeActivity.
        assertEquals(WelcomeActivity.class.getName(), splashStarts(controller.get()).getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // Four more seconds start nothing else, so returning to the splash did not schedule a
        // second launch.
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }

    @Test
    public void onlineOnIsStoredAndShowsSpotThatBackDismissesFirst() {
        // From here on in this test, AdManager answers "on" for the switch key.
        AdManager.getInstance(RuntimeEnvironment.getApplication()).setOnlineConfig(SwitcherConfig.switcherName, "on");
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Runs the posted answer, whose success callback stores true.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(prefs().getBoolean(SwitcherConfig.switcherName, false));

        // A spot is showing, so the first back only hides it and the splash stays; the second back
        // finishes it.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());

        // once stored on, the splash shows a spot at start and fetches no more
        AdManager.getInstance(RuntimeEnvironment.getApplication()).setOnlineConfig(SwitcherConfig.switcherName, "off");
        MainActivity later = Robolectric.setupActivity(MainActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(prefs().getBoolean(SwitcherConfig.switcherName, false));
        // This back hides the spot that the splash showed at start because of the stored true.
        later.onBackPressed();
        assertFalse(later.isFinishing());
    }

    @Test
    public void failedFetchStoresNothingAndAnyOtherValueStoresFalse() {
        // No value was set, so the fetch fails and nothing is written; contains distinguishes a
        // missing key from a stored false.
        Robolectric.setupActivity(MainActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(prefs().contains(SwitcherConfig.switcherName));

        // "On" differs from "on" only in case, and it still counts as any other value.
        AdManager.getInstance(RuntimeEnvironment.getApplication()).setOnlineConfig(SwitcherConfig.switcherName, "On");
        // HomeActivity fetches the switch too, and its answer is stored the same way.
        Robolectric.setupActivity(HomeActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        // getBoolean would return the default true for a missing key, so false here proves that
        // false was stored.
        assertFalse(prefs().getBoolean(SwitcherConfig.switcherName, true));
    }

    @Test
    public void pagerShowsStartOnLastPageWhichStoresFirstFalseAndOpensHome() {
        WelcomeActivity activity = Robolectric.setupActivity(WelcomeActivity.class);
        ViewPager pager = activity.findViewById(R.id.viewpage);
        LinearLayout dots = activity.findViewById(R.id.indicator);
        View start = activity.findViewById(R.id.start_Button);
        // There are three pages, with one indicator dot each.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(3, dots.getChildCount());

        pager.setCurrentItem(1);
        // The start button is hidden on the middle page and shown only on the last one, page 2.
        assertEquals(View.INVISIBLE, start.getVisibility());
        pager.setCurrentItem(2);
        assertEquals(View.VISIBLE, start.getVisibility());
        // The current page's dot uses indicators_now; the other dots use indicators_default.
        assertEquals(R.drawable.indicators_now, shadowOf(dots.getChildAt(2).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.indicators_default, shadowOf(dots.getChildAt(1).getBackground()).getCreatedFromResId());

        start.performClick();
        // Again the default true would hide a missing key, so false proves that the tap stored
        // false.
        assertFalse(prefs().getBoolean("first", true));
        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
