/*
 * A form row that collects attachment URIs and shows each one as a child view. Tapping the row
 * opens a bottom sheet with camera, gallery, file manager and cancel buttons; the sheet starts the
 * chosen activity, and its onActivityResult passes the resulting URI back to setImageUri or
 * setFileUri. Each URI goes into uriList and becomes a child built by the first registered Visitor
 * that accepts it, tagged with the URI, so removing a child removes its URI and notifies the
 * listener. uriList is saved and restored through SavedState. The camera path keeps its target
 * file in the static imageUri until the result arrives.
 */
package no.zentevik.android.ui.common.views;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import no.zentevik.android.R;
import no.zentevik.android.ui.base.AbstractPermissionsActivity;
import no.zentevik.android.ui.base.AbstractPermissionsActivity.RationaleText;
import no.zentevik.android.ui.common.views.attachment.AttachmentChoiceListener;
import no.zentevik.android.ui.common.views.attachment.FileAttachment;
import no.zentevik.android.ui.common.views.attachment.FileAttachmentView;
import no.zentevik.android.ui.common.views.attachment.ImageAttachment;
import no.zentevik.android.ui.common.views.attachment.ImageAttachmentView;
import no.zentevik.android.ui.common.views.attachment.Visitable;
import no.zentevik.android.ui.common.views.attachment.Visitor;
import no.zentevik.android.ui.common.views.attachment.VisitorObject;
import no.zentevik.android.utils.attachment.IntentUtil;

public class AddViewAttachment extends AddPaddingWithLineView implements View.OnClickListener, Visitable<VisitorObject> {

    /**
     * Request codes that onActivityResult uses to route each result, so the three values must stay
     * distinct.
     */
    public static final int ATTACHMENT_FROM_GALLERY = 2;
    public static final int ATTACHMENT_FROM_FILE_MANAGER = 3;
    public static final int REQUEST_TAKE_PHOTO = 14;

    public static final String SAVE_STATE_IMAGE_URI = "SaveStateImageUri";

    public static final String CAPTURE_IMAGE_FILE_PROVIDER = "no.zentevik.android.fileprovider";
    /**
     * Resource id used as the key for setTag/getTag, which ties each child view to its URI;
     * onChildViewRemoval reads the URI back with this key.
     */
    private static final int URI_TAG = R.integer.uri_tag;

    /**
     * Ordered list of view builders; addView uses the first one that accepts an attachment, so the
     * registration order in initLists decides which view is built.
     */
    private List<Visitor> visitableList;
    /**
     * Set by createImageFile before the camera starts and read when the REQUEST_TAKE_PHOTO result
     * arrives; being static, it is shared by every instance and is reachable from the static
     * nested fragment.
     */
    private static Uri imageUri;

    String mTitle;
    TextView tvTitle;
    ColorStateList mTitleColors;

    private BottomSheetOptionFragment optionDialog;

    /**
     * Tracks the URIs shown as children of attachmentLayoutHolder, in the order they were added;
     * setImageUri and setFileUri add to it and onChildViewRemoval removes from it.
     */
    List<Uri> uriList;

    private AttachmentChoiceListener attachmentChoiceListener;

    private ViewGroup attachmentLayoutHolder;
    View line;

    /**
     * Runs only the superclass setup; the view, title, sheet and list setup below runs in the
     * attribute constructor.
     */
    public AddViewAttachment(Context context) {
        super(context);
    }

    public AddViewAttachment(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The order matters: mTitle must be read before setTitle uses it, initViews must find
        // tvTitle before setTitle writes to it, and uriList only exists after initLists.
        obtainStyledAttributes(context, attrs);
        initViews();
        setTitle();
        createViewProperties();
        initOptionView();
        initLists();
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(state);
        // Only a SavedState produced by onSaveInstanceState carries attachments; any other state
        // gets just the super restore.
        if (state instanceof SavedState) {
            SavedState savedState = (SavedState) state;
            super.onRestoreInstanceState(savedState.getSuperState());
            // Each restored URI gets its child view back, and the listener hears one add per URI.
            for (Uri uri : savedState.attachments) {
                setAppropriateAttachmentUriIcon(uri);
                informListenerAdd(uri);
            }
        }
        // After recreation the FragmentManager brings the sheet back under the same tag, but its
        // back-reference is empty; rebinding it here lets later activity results reach this view.
        // The context must be an AppCompatActivity for this cast.
        BottomSheetOptionFragment fragment = (BottomSheetOptionFragment) ((AppCompatActivity) getContext())
                .getSupportFragmentManager().findFragmentByTag(BottomSheetOptionFragment.class.getSimpleName());

        if (fragment == null) {
            return;
        }
        optionDialog = fragment;
        optionDialog.setAddViewAttachment(this);
    }


    @Override
    protected Parcelable onSaveInstanceState() {
        super.onSaveInstanceState();
        final Parcelable superState = super.onSaveInstanceState();
        // The live uriList is stored here and written out to the parcel in
        // SavedState.writeToParcel.
        SavedState savedState = new SavedState(superState);
        savedState.attachments = uriList;
        return savedState;
    }

    private void initViews() {
        // Searches from the topmost view of the hierarchy, so the first view with R.id.title
        // anywhere in that tree is taken.
        tvTitle = getRootView().findViewById(R.id.title);
        // The original colours are kept so setEnabled(true) can restore them after the grey
        // disabled colour.
        mTitleColors = tvTitle.getTextColors();
        attachmentLayoutHolder = findViewById(R.id.parent_attachment_layout);
        // Every removal of a child goes through onChildViewRemoval, including each child removed
        // by clear(), so uriList and the listener follow the visible views.
        attachmentLayoutHolder.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
                onChildViewRemoval(child);
            }
        });
        line = findViewById(R.id.line);
    }

    @Override
    protected boolean shouldBottomLineBeVisible(Context context, AttributeSet attrs) {
        // The line stays hidden unless the layout sets viewLineVisible to true.
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.AddViewOpenList);
        boolean shouldBeVisible = attributes.getBoolean(R.styleable.AddViewOpenList_viewLineVisible, false);
        attributes.recycle();
        return shouldBeVisible;
    }

    private void obtainStyledAttributes(Context context, AttributeSet attrs) {
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.AddViewOpenList);
        // Null when the attribute is missing; setTitle then leaves the title text as the layout
        // defines it.
        mTitle = attributes.getString(R.styleable.AddViewOpenList_viewTitle);
        attributes.recycle();
    }

    private void setTitle() {
        setTitle(mTitle);
    }

    public void setTitle(String title) {
        if (title == null) return;
        // Uppercased with the default locale before display.
        tvTitle.setText(title.toUpperCase());
    }

    private void createViewProperties() {
        setLayoutParams(new LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // minRowHeight comes from the superclass and keeps an empty row at least that tall.
        setMinimumHeight(minRowHeight);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    private void initOptionView() {
        optionDialog = new BottomSheetOptionFragment();
        optionDialog.setAddViewAttachment(this);
        // The whole row acts as the button that opens the option sheet.
        setOnClickListener(this);
    }

    private void initLists() {
        uriList = new ArrayList<>();
        visitableList = new ArrayList<>();
        // The image builder is registered first so it is checked before the file builder in
        // addView.
        accept(new ImageAttachmentView(getContext()));
        accept(new FileAttachmentView(getContext()));
    }

    @Override
    public void onClick(View v) {
        // The tag must stay equal to the one looked up in onRestoreInstanceState. The sheet is added
        // at once, so a second tap finds it added and does not add the same fragment again.
        if (optionDialog.isAdded()) return;
        optionDialog.showNow(((AppCompatActivity) getContext())
                .getSupportFragmentManager(), BottomSheetOptionFragment.class.getSimpleName());
    }

    public void setAttachmentListener(AttachmentChoiceListener attachmentChoiceListener) {
        this.attachmentChoiceListener = attachmentChoiceListener;
    }

    public List<Uri> getAttachmentUris() {
        return uriList;
    }

    /**
     * This entry point, used on restore, is the only one that drops null, empty and already-listed
     * URIs. It chooses the image or file view via AddViewAttachmentUtils.checkIfFileIsImage and
     * passes false so the listener is not told; onRestoreInstanceState notifies it separately.
     */
    public void setAppropriateAttachmentUriIcon(Uri uri) {
        if (uri == null || uri.equals(Uri.EMPTY)) {
            return;
        }

        if (uriList.contains(uri)) {
            return;
        }

        if (AddViewAttachmentUtils.checkIfFileIsImage(getContext(), uri)) {
            setImageUri(uri, false);
        } else {
            setFileUri(uri, false);
        }

        // Show the middle line as an attachment has been added.
        changeMiddleLineVisibility(View.VISIBLE);
    }

    /**
     * Records the URI, wraps it in an ImageAttachment model and builds its child view. The sheet's
     * gallery and camera results pass true so the listener hears about the new URI.
     */
    public void setImageUri(Uri uri, boolean informListener) {
        if (uri == null) return;
        uriList.add(uri);
        ImageAttachment attachment = new ImageAttachment();
        attachment.setContentUri(uri);
        addView(attachment, uri);
        changeMiddleLineVisibility(View.VISIBLE);
        if (!informListener) return;
        informListenerAdd(uri);
    }

    public void setFileUri(Uri uri, boolean informListener) {
        if (uri == null) return;
        uriList.add(uri);
        FileAttachment attachment = new FileAttachment();
        attachment.setFileUri(uri);
        // The extension and the icon of the app that handles it are both derived from the URI by
        // IntentUtil, using the package manager.
        IntentUtil util = new IntentUtil();
        String extension = util.getExtension(uri);
        attachment.setExtension(extension);
        attachment.setIcon(util.getIconForApplication(getContext().getPackageManager(), uri, extension));
        addView(attachment, uri);
        changeMiddleLineVisibility(View.VISIBLE);
        if (!informListener) return;
        informListenerAdd(uri);
    }


    /**
     * Walks the visitors in order and stops at the first that accepts the model; copy builds the
     * child view, which is tagged with its URI for later removal. If no visitor accepts, no child
     * is added, although the caller has already put the URI in uriList.
     */
    public void addView(VisitorObject view, final Uri uri) {
        for (Visitor visitor : visitableList) {
            if (visitor.isAccepting(view)) {
                View acceptedView = visitor.copy(view);
                acceptedView.setTag(URI_TAG, uri);
                attachmentLayoutHolder.addView(acceptedView);
                break;
            }
        }
    }

    private void informListenerAdd(Uri uri) {
        if (attachmentChoiceListener == null) return;
        attachmentChoiceListener.onAttachmentAdded(uri);
    }

    private void informListenerRemove(Uri uri) {
        if (attachmentChoiceListener == null) return;
        attachmentChoiceListener.onAttachmentRemoved(uri);
    }

    /**
     * Ignores children that carry no URI tag. Otherwise it removes the first matching entry, hides
     * the line once nothing is left and tells the listener. For example, with two URIs, removing
     * one keeps the line visible and removing the second hides it.
     */
    public void onChildViewRemoval(View view) {
        Object tag = view.getTag(URI_TAG);
        if (tag == null || !(tag instanceof Uri)) return;
        Uri uri = (Uri) tag;
        uriList.remove(uri);
        if (uriList.isEmpty()) {
            changeMiddleLineVisibility(View.GONE);
        }
        informListenerRemove(uri);
    }

    private void changeMiddleLineVisibility(int middleLineVisibility) {
        // Only the three View visibility constants are passed on; any other int is ignored.
        if (middleLineVisibility != View.VISIBLE &&
                middleLineVisibility != View.INVISIBLE &&
                middleLineVisibility != View.GONE) return;
        line.setVisibility(middleLineVisibility);
    }

    @Override
    public void accept(Visitor visitor) {
        visitableList.add(visitor);
    }


    /**
     * Dismisses the sheet only while it is attached to a FragmentManager.
     */
    public void close() {
        if (optionDialog == null) return;
        if (optionDialog.isAdded()) {
            optionDialog.dismiss();
        }
    }

    /**
     * uriList is emptied first; removeAllViews then fires onChildViewRemoved for each child, so
     * the line is hidden and the listener is told of every removed URI.
     */
    public void clear() {
        uriList.clear();
        attachmentLayoutHolder.removeAllViews();
    }

    /**
     * Disabling only makes the row unclickable and greys the title; super stays enabled. Enabling
     * makes it clickable again and gives the title back its colours, as AddViewOpenList does.
     */
    @Override
    public void setEnabled(boolean enabled) {
        if (enabled) {
            setClickable(true);
            tvTitle.setTextColor(mTitleColors);
            super.setEnabled(enabled);
            return;
        }

        setClickable(false);
        tvTitle.setTextColor(android.support.v4.content.ContextCompat.getColor(getContext(), R.color.grey));
        super.setEnabled(true);
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_add_attachments;
    }

    @Override
    protected int getContentPadding() {
        return 0;
    }

    /**
     * Adds the attachment list to the view's saved state. The parcel holds the super state first
     * and then the typed URI list, and the read order must match the write order.
     */
    static class SavedState extends BaseSavedState {

        List<Uri> attachments;

        SavedState(Parcelable superState) {
            super(superState);
        }

        private SavedState(Parcel source) {
            super(source);
            attachments = new ArrayList<>();
            // Reads into a fresh list using Uri.CREATOR, mirroring writeTypedList in
            // writeToParcel.
            source.readTypedList(attachments,Uri.CREATOR);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeTypedList(attachments);
        }

        /**
         * The framework uses this creator to rebuild the state from a parcel.
         */
        public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }

    /**
     * A bottom sheet that starts the camera, gallery or file picker and hands each result to the
     * bound AddViewAttachment. Because it is a public static nested class, the framework can
     * recreate it; addViewAttachment must then be set again, which onRestoreInstanceState does.
     */
    public static class BottomSheetOptionFragment extends BottomSheetDialogFragment implements View.OnClickListener {

        AddViewAttachment addViewAttachment;

        public void setAddViewAttachment(AddViewAttachment addViewAttachment) {
            this.addViewAttachment = addViewAttachment;
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // The style is set before super.onCreateDialog so the picker theme applies to the
            // dialog being created.
            setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.AppTheme_Picker);
            return super.onCreateDialog(savedInstanceState);
        }

        @Override
        public void setupDialog(final Dialog dialog, int style) {
            // Inflates the button layout into the dialog, wires the buttons and waits for the
            // first layout to size the sheet.
            View view = View.inflate(getContext(), R.layout.dialog_attachment_choice, null);
            dialog.setContentView(view);
            initButtons(view);
            addGlobaLayoutListener(view);
        }

        private BottomSheetBehavior getBottomSheetBehaviour(View view) {
            // The behaviour hangs on the layout params of the content view's parent inside the
            // sheet's CoordinatorLayout; any other behaviour yields null. Each call registers the
            // hide callback again.
            CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) ((View) view.getParent()).getLayoutParams()).getBehavior();
            if (behavior == null || !(behavior instanceof BottomSheetBehavior)) return null;
            BottomSheetBehavior bottomSheetBehavior = ((BottomSheetBehavior) behavior);
            bottomSheetBehavior.setBottomSheetCallback(mBottomSheetBehaviorCallback);
            return bottomSheetBehavior;
        }

        private BottomSheetBehavior.BottomSheetCallback mBottomSheetBehaviorCallback = new BottomSheetBehavior.BottomSheetCallback() {

            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                // When the sheet is swiped fully hidden, the fragment is dismissed instead of
                // staying attached with an invisible sheet.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    dismiss();
                }
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
            }
        };

        private void addGlobaLayoutListener(final View view) {
            // Runs once: after the first layout, the peek height is set to the content's measured
            // height so the whole sheet shows. The listener then removes itself so later layouts
            // leave the height alone.
            view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    setPeekHeight(view, view.getMeasuredHeight());
                    view.removeOnLayoutChangeListener(this);
                }
            });
        }


        public void setPeekHeight(View view, int peekHeight) {
            BottomSheetBehavior behavior = getBottomSheetBehaviour(view);
            if (behavior == null) return;
            behavior.setPeekHeight(peekHeight);
        }

        private void initButtons(View view) {
            Button addFromCamera = view.findViewById(R.id.add_attachment_from_camera);
            Button addFromGallery = view.findViewById(R.id.add_attachment_from_gallery);
            Button addOtherAttachment = view.findViewById(R.id.add_attachment_other_attachment);
            Button cancel = view.findViewById(R.id.add_attachment_cancel);
            addFromCamera.setOnClickListener(this);
            addFromGallery.setOnClickListener(this);
            addOtherAttachment.setOnClickListener(this);
            cancel.setOnClickListener(this);
        }

        /**
         * A result with no intent or no URI is ignored and the sheet stays open.
         */
        private void onAttachmentFromGalleryResult(Intent data) {
            if (data == null) {
                return;
            }
            Uri uri = data.getData();

            if (uri == null) {
                return;
            }
            addViewAttachment.setImageUri(uri, true);
            onCloseMenu();
        }

        private void onAttachmentFromCameraResult(Uri imgUri) {
            File imagePath = new File(getActivity().getCacheDir(), "images/");
            // The URI comes from the static imageUri rather than from the result intent, because
            // the camera wrote to the file given in EXTRA_OUTPUT.
            addViewAttachment.setImageUri(imgUri, true);
            onCloseMenu();
        }

        private void onAttachmentFromFileManagerResult(Intent data) {
            // The sheet closes before the data check, so even an empty result dismisses it;
            // setFileUri ignores a null URI.
            onCloseMenu();
            com.orhanobut.logger.Logger.d("File manager attachment URI: " + data, new Object[0]);
            if (data == null) {
                return;
            }
            Uri fileUri = data.getData();
            addViewAttachment.setFileUri(fileUri, true);

        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {

            // Cancelled or failed results return before any routing, so nothing is added and the
            // sheet stays as it was.
            if (resultCode != Activity.RESULT_OK) {
                return;
            }
            super.onActivityResult(requestCode, resultCode, data);

            switch (requestCode) {
                case ATTACHMENT_FROM_GALLERY:
                    onAttachmentFromGalleryResult(data);
                    break;
                case ATTACHMENT_FROM_FILE_MANAGER:
                    onAttachmentFromFileManagerResult(data);
                    break;
                case REQUEST_TAKE_PHOTO:
                    onAttachmentFromCameraResult(imageUri);
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onClick(View v) {
            // Each button id maps to one action; cancel only dismisses the sheet.
            switch (v.getId()) {
                case R.id.add_attachment_from_camera:
                    dispatchTakePictureIntent();
                    break;
                case R.id.add_attachment_from_gallery:
                    onAttachmentFromGallery();
                    break;
                case R.id.add_attachment_other_attachment:
                    onAttachmentOtherType();
                    break;
                case R.id.add_attachment_cancel:
                    onCloseMenu();
                    break;
                default:
                    // Do nothing
            }
        }

        private void onAttachmentFromGallery() {
            // Hands the gallery opener to the activity's permission helper, together with the
            // storage rationale text.
            AbstractPermissionsActivity activity = ((AbstractPermissionsActivity) getActivity());
            RationaleText text = new RationaleText(Manifest.permission.READ_EXTERNAL_STORAGE,
                    getString(R.string.permission_name_storage),
                    getString(R.string.permission_suffix_gallery)
            );
            activity.showPermissionDialogIfNeeded(onOpenGalleryRunnable, text);
        }

        private void onAttachmentOtherType() {
            // Returns quietly when the sheet is not hosted by an AbstractPermissionsActivity,
            // since the permission helper lives there.
            if (getActivity() == null || !(getActivity() instanceof AbstractPermissionsActivity)) {
                return;
            }
            AbstractPermissionsActivity activity = ((AbstractPermissionsActivity) getActivity());
            RationaleText text = new RationaleText(Manifest.permission.READ_EXTERNAL_STORAGE,
                    getString(R.string.permission_name_storage),
                    getString(R.string.permission_suffix_file_manager)
            );
            activity.showPermissionDialogIfNeeded(onOpenFileManagerRunnable, text);
        }

        private final Runnable onOpenGalleryRunnable = new Runnable() {
            @Override
            public void run() {
                // Picks from the external images collection, restricted to image types, through a
                // chooser; if no app can handle it, the exception is swallowed and nothing
                // happens.
                Intent pickPhoto = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                pickPhoto.setType("image/*");
                try {
                    startActivityForResult(Intent.createChooser(pickPhoto, getResources().getString(R.string.picture_select)), ATTACHMENT_FROM_GALLERY);
                } catch (ActivityNotFoundException ignored) {
                }
            }
        };

        private final Runnable onOpenFileManagerRunnable = new Runnable() {
            @Override
            public void run() {
                // Opens any openable content of any MIME type through a chooser; the result comes
                // back as ATTACHMENT_FROM_FILE_MANAGER.
                Intent fileManagerIntent = new Intent(Intent.ACTION_GET_CONTENT);
                fileManagerIntent.addCategory(Intent.CATEGORY_OPENABLE);
                fileManagerIntent.setType("*/*");
                try {
                    startActivityForResult(Intent.createChooser(fileManagerIntent, getString(R.string.file_select)), ATTACHMENT_FROM_FILE_MANAGER);
                } catch (ActivityNotFoundException ignored) {
                }
            }
        };

        private final Runnable onOpenCameraRunnable = new Runnable() {
            @Override
            public void run() {
                try {
                    Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                    // Returns without effect when no app can take pictures, and when no file could
                    // be created.
                    if (takePictureIntent.resolveActivity(getActivity().getPackageManager()) == null) {
                        return;
                    }
                    File file = createImageFile();
                    if (file == null) {
                        return;
                    }

                    // The authority is the package name plus ".fileprovider" and has to match a
                    // FileProvider declared for the app. EXTRA_OUTPUT tells the camera app to
                    // write the photo into that file. Any failure along the way is logged and the
                    // camera is not opened.
                    Uri photoURI = FileProvider.getUriForFile(
                            requireContext(),
                            requireContext().getPackageName() + ".fileprovider",
                            file);
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                    startActivityForResult(takePictureIntent, REQUEST_TAKE_PHOTO);
                } catch (Exception e) {
                    com.orhanobut.logger.Logger.e(e, "Error during trying to open camera app");
                }
            }
        };

        private void dispatchTakePictureIntent() {
            if (getActivity() == null || !(getActivity() instanceof AbstractPermissionsActivity)) {
                return;
            }

            // Permissions and their rationale texts go in two lists kept in the same order, camera
            // first and storage second.
            List<String> permissions = new ArrayList<>();
            List<RationaleText> text = new ArrayList<>();
            permissions.add(Manifest.permission.CAMERA);
            text.add(new RationaleText(Manifest.permission.CAMERA,
                    getString(R.string.permission_name_camera),
                    getString(R.string.permission_suffix_take_photo))
            );

            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            text.add(new RationaleText(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    getString(R.string.permission_name_storage),
                    getString(R.string.permission_suffix_take_photo_storage))
            );

            ((AbstractPermissionsActivity) getActivity()).showPermissionDialogIfNeeded(onOpenCameraRunnable, text, permissions);
        }


        /**
         * Creates an empty file in the public Pictures directory, named "JPEG_", a yyyyMMdd_HHmmss
         * timestamp in the default locale, "_", random digits added by createTempFile, and ".jpg".
         * It then records the file's path as a file: URI in the static imageUri for the camera
         * result.
         */
        private File createImageFile() throws IOException {
            // Create an image file name
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
            String imageFileName = "JPEG_" + timeStamp + "_";
            File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            File image = File.createTempFile(
                    imageFileName,  /* prefix */
                    ".jpg",         /* suffix */
                    storageDir      /* directory */
            );
            imageUri = Uri.parse("file:" + image.getAbsolutePath());
            return image;
        }


        /**
         * Used after successful gallery and camera results, after every file manager result and by
         * the cancel button.
         */
        private void onCloseMenu() {
            dismiss();
        }
    }
}
