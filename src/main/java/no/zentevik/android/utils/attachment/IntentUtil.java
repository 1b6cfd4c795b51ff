/*
 * Opens a cached file in another app: exportAttachment takes a path, derives a MIME type from its
 * extension, turns the file into a FileProvider content URI, wraps that in a read-granting
 * ACTION_VIEW intent and starts a chooser. A null or empty input, a missing file or a URI without
 * authority ends the chain quietly with no activity started. The public AUTHORITY field is shared
 * state written as a side effect of prepareFileUri and stays null until that runs. getExtension
 * and getIconForApplication are separate helpers for finding an icon of an app that handles a URI.
 */
package no.zentevik.android.utils.attachment;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.util.List;

public class IntentUtil {

    /**
     * Wildcard type returned whenever no extension or no known MIME mapping is found.
     */
    public static final String MIME_MAP_TYPE_ANY = "*/*";

    public String AUTHORITY;

    /**
     * Exports a file to an activity that can process the given file
     * @param context Activity context
     * @param filePath Path to file in cache
     * @throws ActivityNotFoundException
     */
    public void exportAttachment(Context context, String filePath) throws ActivityNotFoundException {
        if ( context == null || filePath == null || filePath.isEmpty() ) {
            return;
        }

        String mimeMapType = getMimeMapTypeForFile(filePath);
        Uri fileUri = prepareFileUri(context, filePath);
        Intent intent = prepareIntent(fileUri, mimeMapType);

        // A null intent means prepareFileUri found no file and returned null, so the method ends
        // without any feedback.
        if ( intent == null ) {
            return;
        }

        // A null title gives the system chooser its default title; an ActivityNotFoundException
        // from startActivity is not caught and reaches the caller.
        context.startActivity(Intent.createChooser(intent, null));
    }

    /**
     * Prepares file URI
     * @param context Activity context
     * @param filePath File path
     */
    public Uri prepareFileUri(Context context, String filePath) {
        File file = new File(filePath);
        if ( ! file.exists() ) {
            return null;
        }

        // The authority must match a FileProvider declared for this package; getUriForFile throws
        // IllegalArgumentException otherwise, or when the file lies outside that provider's
        // configured paths.
        AUTHORITY = context.getPackageName() + ".fileprovider";
        Uri uri = FileProvider.getUriForFile(context, AUTHORITY, file);

        //Grant a permission for URI
        context.grantUriPermission(AUTHORITY, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION );

        return uri;
    }

    /**
     * Prepares intent that is passed to startActivity
     * @param uri File URI
     * @param mimeMapType File mime type
     */
    private Intent prepareIntent(Uri uri, String mimeMapType) {
        if ( uri == null || uri.getAuthority() == null ) {
            return null;
        }

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, mimeMapType);
        // Lets whichever app handles the intent read the content URI, which it could not open
        // otherwise.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        return intent;
    }


    private String getMimeMapTypeForFile(String filePath) {
        MimeTypeMap myMime = MimeTypeMap.getSingleton();
        String extension = MimeTypeMap.getFileExtensionFromUrl(filePath);
        if ( extension == null || extension.isEmpty() ) {
            return MIME_MAP_TYPE_ANY;
        }

        String mimeType = myMime.getMimeTypeFromExtension(extension);
        if ( mimeType == null || mimeType.isEmpty() ) {
            return MIME_MAP_TYPE_ANY;
        }

        return mimeType;
    }



    /**
     * Takes the text after the last dot of the URI's last path segment. For example
     * "report.final.pdf" gives "pdf", "notes" gives null, ".hidden" gives null because its only
     * dot is at index 0, and "file." gives an empty string.
     */
    public String getExtension(Uri uri) {
        if ( uri == null ) {
            return null;
        }

        String lastSegment = uri.getLastPathSegment();
        if ( lastSegment == null ) {
            return null;
        }

        boolean hasExtension = lastSegment.contains(".");
        if ( ! hasExtension ) {
            return null;
        }

        int dotIndex = lastSegment.lastIndexOf(".");
        if ( dotIndex <= 0 ) {
            return null;
        }
        return lastSegment.substring(dotIndex + 1);
    }


    /**
     * Builds the same kind of ACTION_VIEW intent and asks the package manager for every activity
     * that can handle it. The loop loads each icon but keeps only the latest, so the result is the
     * icon of the last resolved activity, or null when none match.
     */
    public Drawable getIconForApplication(PackageManager packageManager, Uri uri, String extension) {
        if ( packageManager == null || uri == null || extension == null ) {
            return null;
        }

        Intent viewIntent = new Intent(Intent.ACTION_VIEW);
        viewIntent.setDataAndType(uri, MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension));

        Drawable icon = null;
        List<ResolveInfo> resolveInfoList = packageManager.queryIntentActivities(viewIntent, 0);
        for (ResolveInfo resolveInfo : resolveInfoList) {
            icon = resolveInfo.loadIcon(packageManager);
        }

        return icon;

    }



}
