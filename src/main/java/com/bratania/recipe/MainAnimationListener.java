package com.bratania.recipe;

import android.view.animation.Animation;

class MainAnimationListener implements Animation.AnimationListener {
    final MainActivity activity;
    MainAnimationListener(MainActivity activity){
		this.activity = activity;
	}


	@Override
	public void onAnimationEnd(Animation animation) {
        // Waits splashDelay milliseconds after the fade ends, then runs SplashStarter on the
        // activity's handler, which onPause clears.
        activity.handler.postDelayed(new SplashStarter(this),
                MainActivity.splashDelay);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
		
	}

	@Override
	public void onAnimationStart(Animation animation) {
		
	}

}
