/*
 * Helper for attachment files in the app cache: it finds or creates an attachment subdirectory
 * under the cache directory, writes and reads whole files as byte arrays, reads content-provider
 * URIs into memory, deletes files or one-level directories, and copies files or streams. The class
 * has no instance fields, only two constant strings, so each method works purely on the paths,
 * File objects or streams passed in. Most methods catch I/O errors themselves, so failure shows
 * only as a null, empty or partial result or not at all, while both copyFile methods throw
 * IOException to the caller.
 */
package no.zentevik.android.utils.attachment;

import android.content.Context;
import android.net.Uri;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.FileChannel;

public class FileUtil {

    public static final String URI_FILE = "file://";
    /**
     * Has slashes on both sides because it is appended straight to the cache directory's absolute
     * path, which carries no trailing slash.
     */
    public static final String ATTACHMENT_DIRECTORY = "/attachment/";

    public FileUtil() {

    }

    /**
     * Resolves <cache>/attachment/ from the context's cache directory and creates it if absent;
     * mkdir creates only this last level under the cache directory. Returns null only when the
     * cache directory or its path is null, and otherwise returns the File whatever the mkdir
     * result was.
     */
    public File getAttachmentDirectory(Context context) {
        File cacheDir = context.getCacheDir();
        if ( cacheDir == null ) {
            return null;
        }

        String cacheDirPath = cacheDir.getAbsolutePath();
        if ( cacheDirPath == null ) {
            return null;
        }
        cacheDirPath += ATTACHMENT_DIRECTORY;


        File attachmentDir = new File(cacheDirPath);
        if ( ! checkIfFileExists(cacheDirPath) ) {
            attachmentDir.mkdir();
        }

        return attachmentDir;

    }

    /**
     * Same lookup as getAttachmentDirectory reduced to a path string; File.getAbsolutePath drops
     * the trailing slash, so the result looks like <cache>/attachment with no slash at the end.
     */
    public String getAttachmentDirectoryAsString(Context context) {
        File attachmentDir = getAttachmentDirectory(context);
        if ( attachmentDir == null ) {
            return null;
        } else {
            return attachmentDir.getAbsolutePath();
        }
    }


    /**
     * Saves data to a file
     */
    public void saveFile(String filePath, byte[] data) {
        // Creates or truncates the file at filePath and writes all of data in one call. Any
        // failure, such as a missing parent directory, is printed and swallowed, so the caller
        // cannot tell whether the write happened; the catch closes the stream again because the
        // close inside the try is skipped when write or flush throws.
        FileOutputStream fos = null;
        try {
            File file = new File(filePath);
            fos = new FileOutputStream(file);
            fos.write(data);
            fos.flush();
            fos.close();
        }
        catch (Exception  e) {
            e.printStackTrace();
            try {
                if ( fos != null ) {
                    fos.close();
                }
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }
    }

    /**
     * Reads a file and returns it as an array of bytes.
     * @return The file as byte array
     */
    public byte[] readFileAsBytes(String filePath) {
        // Allocates one array of the file's length and fills it with a single read call. Returns
        // null when the file cannot be opened, since fileContent is only assigned after the stream
        // opens.
        File file = new File(filePath);

        FileInputStream fis = null;
        byte[] fileContent = null;
        try {
            fis = new FileInputStream(file);

            fileContent = new byte[(int) file.length()];

            fis.read(fileContent);
        } catch (IOException ignore) {
        } finally {
            try {
                if ( fis != null ) {
                    fis.close();
                }
            } catch (IOException ignore) {
            }
        }
        return fileContent;
    }

    /**
     * Reads a file from the content resolver and returns it as an array of bytes.
     * @param uri A file that is saved in the content provider
     * @return The file as byte array
     */
    public byte[] readFileFromContentResolver(Context context, String uri) {
        // Copies the whole stream behind uri into memory in 8192-byte chunks. Every exception is
        // swallowed and the result is never null: an empty array when the URI cannot be opened, or
        // the bytes read before a failure.
        InputStream iStream = null;
        InputStream bufferedIStream = null;
        ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();

        try {
            iStream = context.getContentResolver().openInputStream(Uri.parse(uri));
            bufferedIStream = new BufferedInputStream(iStream);

            byte[] data = new byte[8192];
            int count;
            // read returns -1 only at end of stream; count can be below 8192, so only the first
            // count bytes of data are appended.
            while ( (count = bufferedIStream.read(data)) != -1 ) {
                byteBuffer.write(data, 0, count);
            }
        }
        catch (Exception ignored) {

        }
        finally {
            // Closing the buffered stream also closes iStream beneath it; the second close then
            // has no effect on an already closed stream.
            try {
                if ( bufferedIStream != null ) {
                    bufferedIStream.close();
                }
                if ( iStream != null ) {
                    iStream.close();
                }
            }
            catch ( IOException ignored) {

            }
        }

        return byteBuffer.toByteArray();
    }



    /**
     * Deletes a file, or a directory together with the files in it
     */
    public void removeFile(String filePath) {
        // Works one level deep: a plain path is deleted directly, while for a directory each
        // direct child is deleted and then the directory itself. File.delete removes a directory
        // only when it is empty, so a child subdirectory with contents stays, and then the parent
        // stays too; all delete results are ignored.
        File file = new File(filePath);
        if ( ! file.isDirectory() ) {
            file.delete();
        }
        else {
            File[] filesInDir = file.listFiles();
            for (File f : filesInDir) {
                if ( f != null ) {
                    f.delete();
                }
            }
            file.delete();
        }
    }


    /**
     * Check if file already exists.
     * @param path Path to file
     */
    public boolean checkIfFileExists(String path) {
        return checkIfFileExists(new File(path));
    }

    /**
     * Plain File.exists check, true for directories as well as files.
     */
    public boolean checkIfFileExists(File file) {
        if ( file.exists()) {
            return true;
        }
        return false;

    }


    /**
     * Copies src to dst with FileChannel.transferTo from offset 0 for the source's full size,
     * creating or truncating dst. The nested try blocks close the output stream first and the
     * input stream last even when opening dst or the transfer throws, and every IOException
     * reaches the caller.
     */
    public static void copyFile(File src, File dst) throws IOException {
        FileInputStream inStream = new FileInputStream(src);
        try {
            FileOutputStream outStream = new FileOutputStream(dst);
            try {
                FileChannel inChannel = inStream.getChannel();
                FileChannel outChannel = outStream.getChannel();
                inChannel.transferTo(0, inChannel.size(), outChannel);
            } finally {
                outStream.close();
            }
        } finally {
            inStream.close();
        }
    }

    /**
     * Copies a stream into a file.
     * @return false if the data could not be held in memory
     */
    public boolean copyFile(InputStream iStream, File file) throws IOException {
        // Buffers the whole stream in memory, then writes it to the file in one call, returning
        // false if memory runs out on the way. The file is already created or truncated here,
        // before any byte is read, so a false result can leave it empty.
        ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();
        InputStream bufferedIStream = new BufferedInputStream(iStream);
        FileOutputStream fileOutputStream = new FileOutputStream(file);
        try {
            byte[] data = new byte[8192];
            int count;
            while ( (count = bufferedIStream.read(data)) != -1 ) {
                byteBuffer.write(data, 0, count);
            }

            //Write data to a file
            fileOutputStream.write(byteBuffer.toByteArray());
        }
        catch (OutOfMemoryError | StackOverflowError error) {
            //File is most likely too large to read into memory
            return false;
        }

        finally {
            // Closing the buffered wrapper also closes the caller's iStream, so it cannot be
            // reused after this call.
            bufferedIStream.close();
            fileOutputStream.close();
        }

        return true;
    }



}
