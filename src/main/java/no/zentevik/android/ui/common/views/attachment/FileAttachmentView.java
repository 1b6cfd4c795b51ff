/*
 * Shows a file attachment as a file name and an extension icon, inside a layout inflated into this
 * view. As a VisitorImpl it accepts only FileAttachment objects, and copy builds a fresh view for
 * one; a long click on that view removes it from its parent. The name shown is the last path
 * segment of the attachment's file Uri.
 */
package no.zentevik.android.ui.common.views.attachment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import no.zentevik.android.R;

public class FileAttachmentView extends VisitorImpl<FileAttachment> {
    private TextView tvFileName;
    private ImageView ivExtension;

    public FileAttachmentView(Context context) {
        super(context);
        initViews(this);
    }

    public FileAttachmentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(this);
    }

    public FileAttachmentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(this);
    }


    /**
     * Base setup runs first so that long clicks remove the view. The file layout is then inflated
     * with this view as its attached parent, which lets findViewById reach the children.
     */
    @Override
    protected void initViews(ViewGroup container) {
        super.initViews(container);

        LayoutInflater.from(getContext()).inflate(R.layout.fragment_add_attachment_file_layout, this, true);
        ivExtension = (ImageView) findViewById(R.id.extension_icon);
        tvFileName = (TextView) findViewById(R.id.file_name);
        tvFileName.setTextColor(ContextCompat.getColor(getContext(), R.color.primary_text_color));
    }

    @Override
    public <V extends VisitorObject> boolean isAccepting(V attachment) {
        return attachment instanceof FileAttachment;
    }

    /**
     * A null attachment gives null, which Visitor treats as "cannot be copied". A Uri whose path
     * ends in /docs/report.pdf gives a view that shows report.pdf.
     */
    @Override
    public View copy(FileAttachment attachment) {
        if(attachment == null) return null;
        final FileAttachmentView fileAttachmentView = new FileAttachmentView(getContext());
        fileAttachmentView.setFileName(attachment.getFileUri().getLastPathSegment());
        fileAttachmentView.setExtensionIcon(attachment.getExtension());
        return fileAttachmentView;
    }

    private void setExtensionIcon(String extension) {

    }


    private void setExtensionIcon(Drawable extensionDrawable) {

    }

    /**
     * Skips when the text view is not bound yet or the name is null, which leaves any earlier text
     * in place.
     */
    private void setFileName(String fileName) {
        if(tvFileName == null || fileName  == null) return;
        tvFileName.setText(fileName);
    }

}
