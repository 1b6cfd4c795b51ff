package no.zentevik.android.ui.common;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.flexbox.FlexboxLayout;

import java.lang.reflect.Field;
import java.util.List;

public class EqualInRowFlexBoxLayout extends FlexboxLayout {
	public EqualInRowFlexBoxLayout(Context context) {
		super(context);
	}

	public EqualInRowFlexBoxLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public EqualInRowFlexBoxLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		for (int i = 0; i < getChildCount(); i++) {
			FlexboxLayout.LayoutParams lp = (FlexboxLayout.LayoutParams) getChildAt(i).getLayoutParams();
			if (lp != null) {
				lp.setWrapBefore(false);
			}
		}

		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		// Stays -1 when the private field cannot be read, for example when this class is itself
		// subclassed, because getSuperclass() then no longer names FlexboxLayout.
		int rows = -1;

		try {
			Class<?> superclass = getClass().getSuperclass();
			Field field = superclass.getDeclaredField("mFlexLines");
			field.setAccessible(true);
			List<?> flexLines = (List<?>) field.get(this);
			rows = flexLines.size();
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (rows < 0) return;

		int childCount = getChildCount();

		if ( childCount <= rows)
			return;

		// With 7 children in 2 rows, colsInt is 3, so children 3 and 6 get wrapBefore set before the second
		// measure pass sees them.
		int colsInt = childCount / rows;

		if (colsInt < rows) return;

		if (colsInt == 1) return;

		for (int i = 1; i < getChildCount(); i++) {
			if (i % colsInt == 0) {
				FlexboxLayout.LayoutParams lp = (FlexboxLayout.LayoutParams) getChildAt(i).getLayoutParams();
				if (lp != null) {
					lp.setWrapBefore(true);
				}
			}
		}

		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

}
