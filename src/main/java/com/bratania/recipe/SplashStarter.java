/*
 * Runnable that leaves the host activity: it opens the welcome screen when firstLaunch is set and
 * the home screen otherwise, plays a slide transition, then finishes the host.
 */
package com.bratania.recipe;

import android.content.Intent;

class SplashStarter implements Runnable {
	final MainAnimationListener host;
	SplashStarter(MainAnimationListener host) {
		this.host = host;
	}
	@Override
	public void run() {
		Intent intent = host.activity.firstLaunch ? new Intent(host.activity, WelcomeActivity.class) : new Intent(host.activity, HomeActivity.class);
		host.activity.startActivity(intent);
		host.activity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
		host.activity.finish();
	}
}
