/*
 * Spaces and draws divider lines between RecyclerView items laid out by a LinearLayoutManager.
 * getItemOffsets reserves a gap before each item except the first, unless the first divider is
 * enabled, and after the last item when the last divider is enabled. onDraw and onDrawOver each
 * paint a line per child, plus mWhiteMarginsDivider bands over the side paddings. Orientation is
 * read once from the layout manager and cached in mOrientation, and any other layout manager
 * causes an IllegalStateException. Nothing is drawn while an item animator is running.
 */
package no.zentevik.android.ui.common;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import no.zentevik.android.R;

public class SpaceWithLinesItemDecoration extends RecyclerView.ItemDecoration {

	/**
	 * Gap in pixels. Zero turns off all item offsets.
	 */
	private final int mSpace;
	private boolean mShowFirstDivider = false;
	private boolean mShowLastDivider = false;
	private Drawable mDivider;
	/**
	 * Painted beside each divider, from the parent's left edge to the line start and from the line
	 * end for paddingRight pixels.
	 */
	private Drawable mWhiteMarginsDivider;
	/**
	 * Only the color constructor sets the side paddings, to 18 dp each. The other constructors
	 * leave them at 0, so vertical dividers span the full width.
	 */
	private float paddingLeft;
	private float paddingRight;


	public SpaceWithLinesItemDecoration(int space) {
		mSpace = space;
	}

	/**
	 * spaceId is a dimension resource and dividerColor a color resource. Passing 0 for either
	 * falls back to margin_none or grey.
	 */
	public SpaceWithLinesItemDecoration(Context context, final int spaceId, final int dividerColor){
		if (spaceId != 0) {
			mSpace = (int) context.getResources().getDimension(spaceId);
		} else {
			mSpace = (int) context.getResources().getDimension(R.dimen.margin_none);
		}
		if (dividerColor == 0) {
			mDivider = new ColorDrawable(ContextCompat.getColor(context, R.color.grey));
		} else {
			mDivider = new ColorDrawable(ContextCompat.getColor(context, dividerColor));
		}
		mWhiteMarginsDivider = new ColorDrawable(ContextCompat.getColor(context, android.R.color.white));

		// At a display density of 2, 18 dp becomes 36 pixels.
		paddingLeft = convertDpToPixel(18, context);
		paddingRight = convertDpToPixel(18, context);
	}

	/**
	 * The divider comes from the theme's listDivider attribute, and mSpace is 0, so getItemOffsets
	 * adds no space at all.
	 */
	public SpaceWithLinesItemDecoration(Context context, AttributeSet attrs) {
		// styled attributes
		final TypedArray a =
				context.obtainStyledAttributes(attrs, new int[]{android.R.attr.listDivider});
		mDivider = a.getDrawable(0);
		mWhiteMarginsDivider = new ColorDrawable();
		a.recycle();
		mSpace = 0;
	}

	public SpaceWithLinesItemDecoration(Context context, AttributeSet attrs, boolean showFirstDivider, boolean showLastDivider) {
		this(context, attrs);
		mShowFirstDivider = showFirstDivider;
		mShowLastDivider = showLastDivider;
	}

	public SpaceWithLinesItemDecoration(int space, boolean showFirstDivider, boolean showLastDivider) {
		this(space);
		mShowFirstDivider = showFirstDivider;
		mShowLastDivider = showLastDivider;
	}

	public SpaceWithLinesItemDecoration(Context context, final int spaceId, final int dividerColor, boolean showFirstDivider, boolean showLastDivider) {
		this(context, spaceId, dividerColor);
		mShowFirstDivider = showFirstDivider;
		mShowLastDivider = showLastDivider;
	}

	/**
	 * Multiplies by the display density, so 18 dp at density 3 gives 54 pixels.
	 */
	public float convertDpToPixel(float dp, Context context) {
		Resources resources = context.getResources();
		DisplayMetrics metrics = resources.getDisplayMetrics();
		return dp * metrics.density;
	}


	/**
	 * -1 means not yet known. Once it is set from the layout manager, the value is kept for the
	 * life of this decoration.
	 */
	int mOrientation = -1;

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
							   RecyclerView.State state) {
		if (mSpace == 0)
			return;

		// Fills the orientation cache on the first call; getOrientation throws unless the layout
		// manager is a LinearLayoutManager.
		if (mOrientation == -1) getOrientation(parent);

		// Views with NO_POSITION, such as items being removed, get no offset.
		int position = parent.getChildAdapterPosition(view);

		if ((position != RecyclerView.NO_POSITION) && (position != 0 || mShowFirstDivider)) {

			if (mOrientation == LinearLayoutManager.VERTICAL) {
				// Example: mSpace 16 and a 1 px drawable give 18. A ColorDrawable reports -1,
				// which adds nothing, giving 16.
				outRect.top = mSpace + (mDivider != null && mDivider.getIntrinsicHeight() > 0 ? mDivider.getIntrinsicHeight() * 2 : 0);
				// The last item also gets a trailing gap equal to its leading one, leaving room
				// for the last divider.
				if (mShowLastDivider && position == state.getItemCount() - 1) {
					outRect.bottom = outRect.top;
				}
			} else {
				// Horizontal lists add only mSpace, without any divider width.
				outRect.left = mSpace;
				if (mShowLastDivider && position == state.getItemCount() - 1) {
					outRect.right = outRect.left;
				}
			}
		}
	}

	private int getOrientation(RecyclerView parent) {
		if (mOrientation == -1) {
			if (parent.getLayoutManager() instanceof LinearLayoutManager) {
				final LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
				mOrientation = layoutManager.getOrientation();
			} else {
				throw new IllegalStateException("DividerItemDecoration can only be used with a LinearLayoutManager.");
			}
		}
		return mOrientation;
	}

	@Override
	public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
		// No dividers are drawn while any item animation is running.
		if (parent.getItemAnimator() != null && parent.getItemAnimator().isRunning()) {
			return;
		}

		if (mDivider == null) {
			super.onDraw(c, parent, state);
			return;
		}

		int orientation;
		if (mOrientation != -1) {
			orientation = mOrientation;
		} else {
			orientation = getOrientation(parent);
		}

		int left = 0;
		int top = 0;
		int right = 0;
		int bottom = 0;

		final int childCount = parent.getChildCount();

		int dividerWidth = 0;

		// Thickness is margin_micro, or margin_tiny below density 2, unless the drawable reports
		// its own height. A ColorDrawable reports -1, so the color constructor uses the dimension.
		if (orientation == LinearLayoutManager.VERTICAL) {

			/** divider thickness from dimensions, unless the drawable has its own height */
			dividerWidth = (int) parent.getContext().getResources().getDimension(R.dimen.margin_micro);
			if (parent.getContext().getResources().getDisplayMetrics().density < 2) {
				dividerWidth = (int) parent.getContext().getResources().getDimension(R.dimen.margin_tiny);
			}

			if (mDivider.getIntrinsicHeight() != -1) {
				dividerWidth = mDivider.getIntrinsicHeight();
			}
			left = (int) paddingLeft;
			right = parent.getWidth() - (int) paddingRight;
		} else {
			dividerWidth = mDivider.getIntrinsicWidth();
			top = parent.getPaddingTop();
			bottom = parent.getHeight() - parent.getPaddingBottom();
		}

		// The index counts visible children, not adapter positions, so the first visible child is
		// skipped even when scrolled past item 0.
		for (int i = mShowFirstDivider ? 0 : 1; i < childCount; i++) {
			final View child = parent.getChildAt(i);
			final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)
					child.getLayoutParams();

			if (orientation == LinearLayoutManager.VERTICAL) {
				// With a child top of 200, a topMargin of 0 and a thickness of 2, the line covers
				// 198 to 200 just above the child. Adding translationY makes it follow a
				// translated child.
				top = child.getTop() - params.topMargin - dividerWidth;
				top += (int) child.getTranslationY();
				bottom = top + dividerWidth;
			} else {
				left = child.getLeft() - params.leftMargin;
				right = left + dividerWidth;
			}
			mDivider.setBounds(left, top, right, bottom);
			mDivider.draw(c);

			// With paddingLeft 36, the left band covers x from 0 to 36. With parent width 1080 and
			// paddingRight 36, the right band covers 1044 to 1080.
			mWhiteMarginsDivider.setBounds(0, top, left, bottom);
			mWhiteMarginsDivider.draw(c);

			mWhiteMarginsDivider.setBounds(right, top, right + (int) paddingRight, bottom);
			mWhiteMarginsDivider.draw(c);
		}

		// show last divider
		if (mShowLastDivider && childCount > 0) {
			// The trailing line is drawn only when the last visible child is also the adapter's
			// last item, so it does not appear mid-list while scrolling.
			View child = parent.getChildAt(childCount - 1);
			int itemChildPosition = parent.getChildAdapterPosition(child);
			if (itemChildPosition == state.getItemCount() - 1) {
				final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)
						child.getLayoutParams();

				if (orientation == LinearLayoutManager.VERTICAL) {
					top = child.getBottom() + params.bottomMargin;
					bottom = top + dividerWidth;
				} else {
					left = child.getRight() + params.rightMargin;
					right = left + dividerWidth;
				}
				mDivider.setBounds(left, top, right, bottom);
				mDivider.draw(c);

				mWhiteMarginsDivider.setBounds(0, top, left, bottom);
				mWhiteMarginsDivider.draw(c);

				mWhiteMarginsDivider.setBounds(right, top, right + (int) paddingRight, bottom);
				mWhiteMarginsDivider.draw(c);
			}

		}
	}

	/**
	 * Repeats the divider pass after the children are drawn, so these lines are painted on top of
	 * item content.
	 */
	@Override
	public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
		if (parent.getItemAnimator() != null && parent.getItemAnimator().isRunning()) {
			return;
		}

		if (mDivider == null) {
			super.onDrawOver(c, parent, state);
			return;
		}

		int orientation;
		if (mOrientation != -1) {
			orientation = mOrientation;
		} else {
			orientation = getOrientation(parent);
		}
		int left = 0;
		int top = 0;
		int right = 0;
		int bottom = 0;

		final int childCount = parent.getChildCount();

		int dividerWidth = 0;

		if (orientation == LinearLayoutManager.VERTICAL) {

			/** divider thickness from dimensions, unless the drawable has its own height */
			dividerWidth = (int) parent.getContext().getResources().getDimension(R.dimen.margin_micro);
			// The density cutoff here is 1.5, not the 2 used in onDraw, so at density 1.5 the two
			// passes use different dimensions.
			if (parent.getContext().getResources().getDisplayMetrics().density < 1.5) {
				dividerWidth = (int) parent.getContext().getResources().getDimension(R.dimen.margin_tiny);
			}

			if (mDivider.getIntrinsicHeight() != -1) {
				dividerWidth = mDivider.getIntrinsicHeight();
			}
			left = (int) paddingLeft;
			right = parent.getWidth() - (int) paddingRight;
		} else {
			dividerWidth = mDivider.getIntrinsicWidth();
			top = parent.getPaddingTop();
			bottom = parent.getHeight() - parent.getPaddingBottom();
		}

		for (int i = mShowFirstDivider ? 0 : 1; i < childCount; i++) {
			final View child = parent.getChildAt(i);
			final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)
					child.getLayoutParams();

			if (orientation == LinearLayoutManager.VERTICAL) {
				// Resets the horizontal bounds for each child, the same values set before the
				// loop.
				left = (int) paddingLeft;
				right = parent.getWidth() - (int) paddingRight;
				// The line ends at the child's bottom edge: a bottom of 300 with a thickness of 2
				// gives 298 to 300, inside the child.
				top = child.getBottom() - params.topMargin - dividerWidth;
				top += (int) child.getTranslationY();
				bottom = top + dividerWidth;
			} else {
				left = child.getLeft() - params.leftMargin;
				right = left + dividerWidth;
			}
			mDivider.setBounds(left, top, right, bottom);
			mDivider.draw(c);

			mWhiteMarginsDivider.setBounds(0, top, left, bottom);
			mWhiteMarginsDivider.draw(c);

			mWhiteMarginsDivider.setBounds(right, top, right + (int) paddingRight, bottom);
			mWhiteMarginsDivider.draw(c);
		}

		// show last divider
		if (mShowLastDivider && childCount > 0) {
			View child = parent.getChildAt(childCount - 1);
			int itemChildPosition = parent.getChildAdapterPosition(child);
			if (itemChildPosition == state.getItemCount() - 1) {
				final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)
						child.getLayoutParams();

				if (orientation == LinearLayoutManager.VERTICAL) {
					// Unlike onDraw, this last line includes translationY, so it moves with a
					// translated last child.
					top = child.getBottom() + params.bottomMargin + (int) child.getTranslationY();
					bottom = top + dividerWidth;
				} else {
					left = child.getRight() + params.rightMargin;
					right = left + dividerWidth;
				}
				mDivider.setBounds(left, top, right, bottom);
				mDivider.draw(c);

				mWhiteMarginsDivider.setBounds(0, top, left, bottom);
				mWhiteMarginsDivider.draw(c);

				mWhiteMarginsDivider.setBounds(right, top, right + (int) paddingRight, bottom);
				mWhiteMarginsDivider.draw(c);
			}

		}
	}
}
