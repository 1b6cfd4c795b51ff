/*
 * CoordinatorLayout behavior that slides a footer view out of sight as the app bar scrolls away.
 * The footer moves in proportion to how far the bar has moved relative to the toolbar height read
 * from resources.
 */
package no.zentevik.android.ui.utils;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.View;

import no.zentevik.android.R;

public class QuickReturnFooterBehavior extends CoordinatorLayout.Behavior<View>
{
	private float toolbarHeight;

	public QuickReturnFooterBehavior(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		toolbarHeight = context.getResources().getDimension(R.dimen.toolbar_height);
	}

	@Override
	public boolean layoutDependsOn
			(CoordinatorLayout parent, View child,
			 View dependency)
	{
		return dependency instanceof AppBarLayout;
	}

	@Override
	public boolean onDependentViewChanged
			(CoordinatorLayout parent, View child, View dependency)
	{
		boolean dependencyChange = dependency instanceof AppBarLayout;
		if (dependencyChange)
		{

			int lastMargin = ((CoordinatorLayout.LayoutParams) child.getLayoutParams()).bottomMargin;
			// Example: footer 56 high, margin 8, app bar y -28, toolbar 56 gives -(64) * (-0.5) =
			// 32, moving the footer down 32 pixels.
			float translate = -(child.getHeight() + lastMargin) *
					(dependency.getY() / toolbarHeight);

			child.setTranslationY(translate);
		}

		return true;
	}
}
