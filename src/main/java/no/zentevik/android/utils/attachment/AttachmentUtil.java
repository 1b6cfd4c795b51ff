package no.zentevik.android.utils.attachment;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Reads, encodes, decodes, stores and removes attachment files. Stored attachments live in the
 * attachment folder of the cache directory, and their paths are plain file paths.
 */
public class AttachmentUtil {

    private FileUtil mFileUtil;

    public AttachmentUtil(FileUtil fileUtil) {
        mFileUtil = fileUtil;
    }

    /**
     * Reads the attachment behind a file: or content: uri. Null when a file: uri cannot be read.
     */
    public byte[] getAttachment(Context context, String uri) {
        Uri parsedUri = Uri.parse(uri);
        if (ContentResolver.SCHEME_FILE.equals(parsedUri.getScheme())) {
            return mFileUtil.readFileAsBytes(parsedUri.getPath());
        }
        return mFileUtil.readFileFromContentResolver(context, uri);
    }

    /**
     * Base64 without line breaks, then URL-encoded, because the upload route sends its fields
     * as already encoded. The uri is not part of the result.
     */
    public String encodeFileToBase64(byte[] attachment, Uri uri) {
        String base64 = Base64.encodeToString(attachment, Base64.NO_WRAP);
        try {
            return URLEncoder.encode(base64, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Plain Base64 as the API sends it; line breaks are allowed.
     */
    public byte[] decodeBase64Attachment(String base64Attachment) {
        return Base64.decode(base64Attachment, Base64.DEFAULT);
    }

    /**
     * Writes the bytes to the attachment folder under the given name and returns the file path.
     */
    public String saveAttachment(Context context, byte[] attachment, String fileName) {
        File file = new File(mFileUtil.getAttachmentDirectory(context), fileName);
        mFileUtil.saveFile(file.getAbsolutePath(), attachment);
        return file.getAbsolutePath();
    }

    /**
     * Copies the file behind the uri into the attachment folder under the given name and returns
     * the new file path. The original is left in place.
     */
    public String moveAttachment(Context context, String uri, String fileName) throws IOException {
        File file = new File(mFileUtil.getAttachmentDirectory(context), fileName);
        Uri parsedUri = Uri.parse(uri);
        InputStream inputStream;
        if (ContentResolver.SCHEME_FILE.equals(parsedUri.getScheme())) {
            inputStream = new FileInputStream(parsedUri.getPath());
        } else {
            inputStream = context.getContentResolver().openInputStream(parsedUri);
        }
        if (inputStream == null) {
            throw new IOException("Unable to open " + uri);
        }
        if (!mFileUtil.copyFile(inputStream, file)) {
            throw new IOException("Unable to copy " + uri);
        }
        return file.getAbsolutePath();
    }

    /**
     * Deletes a photo the camera stored for the app in the public pictures folder, and its gallery
     * entry. Any other uri, such as a picture chosen from the gallery, is left alone.
     */
    public void deleteImageFromGallery(Context context, String uri) {
        Uri parsedUri = Uri.parse(uri);
        String path = parsedUri.getPath();
        if (!ContentResolver.SCHEME_FILE.equals(parsedUri.getScheme()) || path == null) {
            return;
        }
        File picturesDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File file = new File(path);
        if (!picturesDirectory.getAbsolutePath().equals(file.getParent())) {
            return;
        }
        context.getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                MediaStore.Images.Media.DATA + "=?", new String[]{file.getAbsolutePath()});
        mFileUtil.removeFile(file.getAbsolutePath());
    }

    /**
     * Removes the attachment folder with its files. True when no folder is left.
     */
    public boolean clearAttachmentFolder(Context context) {
        String directory = mFileUtil.getAttachmentDirectoryAsString(context);
        if (directory == null) {
            return false;
        }
        mFileUtil.removeFile(directory);
        return !mFileUtil.checkIfFileExists(directory);
    }
}
