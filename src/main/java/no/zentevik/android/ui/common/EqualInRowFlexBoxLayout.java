package no.zentevik.android.ui.common;

import android.content.Context;
import android.util.AttributeSet;

import com.google.a.a.a_2;

import java.lang.reflect.Field;
import java.util.List;

public class EqualInRowFlexBoxLayout extends a_2 {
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
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		// Stays -1 when the private field cannot be read, for example when this class is itself
		// subclassed, because getSuperclass() then no longer names a_2.
		int rows = -1;

		try {
			Class<?> superclass = getClass().getSuperclass();
			Field field = superclass.getDeclaredField("mFlexLines");
			field.setAccessible(true);
			List<?> mFlexLines = (List<?>) field.get(this);
			rows = mFlexLines.size();
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (rows < 0) return;

		int childCount = getChildCount();

		if ( childCount <= rows)
			return;

		// With 7 children in 2 rows, colsInt is 3, so children 3 and 6 get j set before the second
		// measure pass sees them.
		int colsInt = childCount / rows;

		if (colsInt < rows) return;

		if (colsInt == 1) return;

		for (int i = 1; i < getChildCount(); i++) {
			if (i % colsInt == 0) {
				a_2.b_2 lp = (a_2.b_2) getChildAt(i).getLayoutParams();
				if (lp != null) {
					lp.j = true;
				}
			}
		}

		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

}
