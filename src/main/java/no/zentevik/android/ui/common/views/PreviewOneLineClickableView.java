/*
 * Gives the one-line row a clickable look and an attached model object of any type. Setting a
 * click listener also swaps in a white selector background, and every title change first recolors
 * the title with the theme's textColorTertiary.
 */
package no.zentevik.android.ui.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import no.zentevik.android.R;

public class PreviewOneLineClickableView<T> extends PreviewOneLineView {
    private T model;

    public PreviewOneLineClickableView(Context context) {
        super(context);
    }

    public PreviewOneLineClickableView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public void setOnClickListener(View.OnClickListener l) {
        setBackgroundResource(R.drawable.btn_selector_white);
        super.setOnClickListener(l);
    }

    private void changeTextColor() {
        TypedValue typed_value = new TypedValue();
        getContext().getTheme().resolveAttribute(android.R.attr.textColorTertiary, typed_value, true);
        changeTextViewColor(typed_value.data);
    }

    /**
     * The parent's attribute constructor also calls setTitle(String), so this override runs during
     * construction. Outside the layout editor, it replaces any viewTitleColor with the tertiary
     * color.
     */
    @Override
    public void setTitle(String text) {
        if(!isInEditMode()) {
            changeTextColor();
        }
        super.setTitle(text);
    }

    public T getModel() {
        return model;
    }

    public void setModel(T model) {
        this.model = model;
    }
}
