package no.zentevik.android.ui.common.views.attachment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import no.zentevik.android.R;

/**
 * Abstract class to provide default functionality for the implementers
 *
 * <T> will only let you extend Visitor for one type of visitableObject. If you wish to parse two or more object types,
 * you might need to implement more than one Visitor.
 *
 *<br/>
 *<br/> Subclassing this class will allow the  implementers to:
 *<br/>Copy a view as long as the given object is accepted
 *<br/>Allow a view to remove itself when a long click is made
 */
public abstract class VisitorImpl<T extends VisitorObject> extends RelativeLayout implements View.OnLongClickListener, Visitor<T> {
	/**
	 * Every constructor registers the view as its own long-click listener through initViews. A
	 * subclass override of initViews runs here, before that subclass's own field initialisers.
	 */
	public VisitorImpl(Context context) {
		super(context);
		initViews(this);
	}

	public VisitorImpl(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(this);
	}

	public VisitorImpl(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initViews(this);
	}

	/**
	 * Initialize views
	 * @see View#setOnLongClickListener(View.OnLongClickListener)
	 * @param container the container to init views on
	 */
	protected void initViews(final ViewGroup container) {
		// The container must implement View.OnLongClickListener or this cast throws. The
		// constructors always pass this.
		setOnLongClickListener((View.OnLongClickListener) container);
	}

	/**
	 * Remove the view when a long touch is done
	 */
	@Override
	public boolean onLongClick(final View v) {
		// A view without a parent has nothing to be removed from, so the long click is not
		// consumed.
		if(v.getParent() == null) return false;
		//Remove view
		Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.fade_out);
		// false means each added animation keeps its own interpolator.
		final AnimationSet set = new AnimationSet(false);
		set.addAnimation(animation);
		set.willChangeBounds();
		set.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				final ViewGroup parentView = (ViewGroup) v.getParent();
				// Removal is posted so the child is not removed while the parent is still in the
				// draw pass that ended the animation.
				parentView.post(new Runnable() {
					@Override
					public void run() {
						parentView.removeView(v);
					}
				});
			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}
		});
		v.startAnimation(set);
		// Returning true consumes the long click, so no plain click follows it.
		return true;
	}
}
