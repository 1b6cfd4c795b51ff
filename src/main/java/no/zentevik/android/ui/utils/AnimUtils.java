/*
 * Loads animation resources and attaches them to views; the class keeps no state, so any instance
 * can serve any caller.
 */
package no.zentevik.android.ui.utils;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import no.zentevik.android.R;

public class AnimUtils
{
	public AnimUtils()
	{

	}

	public void applyScaleInFromTopAnimation(Context context, View view)
	{
		Animation scaleAnim = AnimationUtils.loadAnimation(context, R.anim.scale_in_from_top);
		// START_ON_FIRST_FRAME together with setAnimation makes the animation begin when the view
		// next draws, not at the moment of this call.
		scaleAnim.setStartTime(Animation.START_ON_FIRST_FRAME);
		view.setAnimation(scaleAnim);
	}

	public void applyFadeInAnimation(Context context, View view)
	{
		Animation fadeInAnim = AnimationUtils.loadAnimation(context, R.anim.fade_in);
		fadeInAnim.setStartTime(Animation.START_ON_FIRST_FRAME);
		view.setAnimation(fadeInAnim);
	}
}
