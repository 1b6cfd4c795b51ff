/*
 * Builds a row showing a title, a person's name and a date, each hidden with GONE when it has no
 * value. The attribute constructor reads all three from the PreviewReferenceView styleable, sets
 * layout params, finds the three text views and then fills the title. Person and date from
 * attributes are applied only in the layout editor, so at runtime callers set them through
 * setPersonName(String) and setDate(Long). Unlike the sibling rows, it sets no horizontal padding
 * of its own.
 */
package no.zentevik.android.ui.common.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

import no.zentevik.android.R;

public class PreviewReferenceView extends AddPaddingWithLineView {

    String mTitle;
    String mPersonName;
    String mDate;

    TextView tvTitle;
    TextView tvPerson;
    TextView tvDate;


    public PreviewReferenceView(Context context) {
        super(context);
        // Finds the child views even without attributes, so the public setters work on a row built
        // in code.
        initViews();
    }

    public PreviewReferenceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        obtainStyledAttributes(context, attrs);
        createViewProperties();
        // Must come before setTitle() and the other fillers, which dereference tvTitle, tvPerson
        // and tvDate.
        initViews();
        setTitle();
        // Person and date from XML attributes are only shown in the layout editor
        if(!isInEditMode())
            return;
        setPersonName();
        setDate();
    }

    @Override
    protected boolean shouldBottomLineBeVisible(Context context, AttributeSet attrs) {
        // PreviewReferenceView_viewLineVisible sets the bottom line, defaulting to none. Title,
        // person and date come from the same set.
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.PreviewReferenceView);
        boolean shouldBottomLineBeVisible = attributes.getBoolean(R.styleable.PreviewReferenceView_viewLineVisible, false);
        attributes.recycle();
        return shouldBottomLineBeVisible;

    }

    private void obtainStyledAttributes(Context context, AttributeSet attrs) {
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.PreviewReferenceView);
        mTitle = attributes.getString(R.styleable.PreviewReferenceView_viewTitle);
        mPersonName = attributes.getString(R.styleable.PreviewReferenceView_viewPerson);
        mDate = attributes.getString(R.styleable.PreviewReferenceView_viewDate);
        attributes.recycle();
    }

    /**
     * Full width, content height, at least minRowHeight tall and vertically centered; no padding
     * is set here.
     */
    private void createViewProperties() {
        LinearLayoutCompat.LayoutParams layoutParams = new LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setLayoutParams(layoutParams);
        setMinimumHeight(minRowHeight);
        setGravity(Gravity.CENTER_VERTICAL);

    }

    private void initViews() {
        tvTitle = (TextView) findViewById(R.id.title);
        tvPerson = (TextView) findViewById(R.id.person);
        tvDate = (TextView) findViewById(R.id.date);
    }


    private void setPersonName() {
        if (mPersonName == null || mPersonName.equals("")) {
            tvPerson.setVisibility(View.GONE);
        } else {
            tvPerson.setText(mPersonName);
        }
    }

    public void setPersonName(String name) {
        if (name == null || name.isEmpty()) {
            tvPerson.setVisibility(View.GONE);
        } else {
            mPersonName = name;
            tvPerson.setText(mPersonName);
        }
    }

    private void setTitle() {
        if (mTitle == null || mTitle.equals("")) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setText(mTitle);
        }
    }

    public void setTitle(String title) {
        if (title == null || title.isEmpty()) {
            tvTitle.setVisibility(View.GONE);
        } else{
            this.mTitle = title;
            tvTitle.setText(mTitle);

        }
    }

    /**
     * Shows the title struck through by adding Paint.STRIKE_THRU_TEXT_FLAG to the current paint
     * flags, keeping the others. The text is set as SPANNABLE.
     */
    public void setStrikethroughTitle(String title) {
        if (title == null || title.isEmpty()) {
            tvTitle.setVisibility(View.GONE);
        } else{
            mTitle = title.toString();
            tvTitle.setText(title, TextView.BufferType.SPANNABLE);
            tvTitle.setPaintFlags(tvTitle.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }

    private void setDate() {
        if (mDate == null || mDate.equals("")) {
            tvDate.setVisibility(View.GONE);
        } else {
            tvDate.setText(mDate);
        }
    }

    /**
     * Takes epoch milliseconds; null, 0 or a negative value hides the date line. A positive value
     * is formatted in the default locale and time zone as abbreviated month, two-digit day and
     * four-digit year, then two spaces and the 24-hour hours and minutes. The formatted string
     * replaces mDate.
     */
    public void setDate(Long date) {
        if (date == null || date <= 0) {
            tvDate.setVisibility(View.GONE);
        } else{
            SimpleDateFormat sdf = new SimpleDateFormat("MMM dd, yyyy  HH:mm");
            mDate = sdf.format(new Date(date));

            tvDate.setText(mDate);
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_preview_reference;
    }
}
