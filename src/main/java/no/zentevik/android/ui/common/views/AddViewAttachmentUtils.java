package no.zentevik.android.ui.common.views;

import android.content.Context;
import android.net.Uri;
import android.webkit.MimeTypeMap;

/**
 * Helpers for AddViewAttachment.
 */
public class AddViewAttachmentUtils {

    /**
     * True when the Uri's MIME type is an image type. The type comes from the content resolver,
     * or, for a Uri it does not know (file Uris), from the extension of the last path segment.
     */
    public static boolean checkIfFileIsImage(Context context, Uri uri) {
        String mimeType = context.getContentResolver().getType(uri);

        if (mimeType == null) {
            String extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
            if (extension != null) {
                mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
            }
        }

        return mimeType != null && mimeType.startsWith("image/");
    }
}
