/*
 * Shows an image attachment as a picture loaded with Picasso plus its name, and accepts only
 * ImageAttachment objects. copy builds a new view for an attachment, loads the image into it and
 * names it by the Uri's last path segment. Long-click removal comes from VisitorImpl.
 */
package no.zentevik.android.ui.common.views.attachment;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import no.zentevik.android.R;

public class ImageAttachmentView extends VisitorImpl<ImageAttachment>  {

    TextView tvImageName;
    ImageView ivImage;
    Picasso picasso;


    /**
     * initViews still runs here, because the VisitorImpl constructor calls it and the call
     * dispatches to this class's override. The fields are assigned during that super call, so they
     * must keep no initializers, or Java would overwrite them once the super call returns.
     */
    public ImageAttachmentView(Context context) {
        super(context);
    }

    public ImageAttachmentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(this);
    }

    public ImageAttachmentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(this);
    }

    @Override
    protected void initViews(ViewGroup container) {
        super.initViews(this);
        LayoutInflater.from(getContext()).inflate(R.layout.fragment_add_attachment_image_layout, container, true);
        ivImage = (ImageView) findViewById(R.id.image);
        tvImageName = (TextView) findViewById(R.id.file_name);

        // In the layout editor's preview mode Picasso is not created, so picasso stays null there.
        if(!isInEditMode()) {
            picasso = Picasso.with(getContext());
        }
    }

    @Override
    public <V extends VisitorObject> boolean isAccepting(V attachment) {
        return attachment instanceof ImageAttachment;
    }

    @Override
    public ImageAttachmentView copy(ImageAttachment attachment) {
        final ImageAttachmentView imageAttachmentView = new ImageAttachmentView(getContext());
        if(attachment == null) return null;
        imageAttachmentView.setImage(attachment.getContentUri());
        imageAttachmentView.setImageName(attachment.getContentUri().getLastPathSegment());
        return imageAttachmentView;
    }

    private void setImageName(String imageName) {
        tvImageName.setText(imageName);
    }

    /**
     * invalidate drops any cached copy of this Uri so that a changed image is fetched again. fit
     * and centerCrop scale the image to fill the ImageView's measured size and crop what
     * overflows.
     */
    private void setImage(Uri uri) {
        picasso.invalidate(uri);
        //Configure picasso
        picasso.load(uri).fit().centerCrop().into(ivImage);
    }
}
