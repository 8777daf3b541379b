/*
 * Prepares content for upload: it copies a content URI into an app-private file named after its
 * display name, reads the URI's MIME type, and decodes an image file into scaled JPEG bytes. All
 * methods use the Context given at construction. Failures are caught and printed or logged, so
 * callers get a partial file, null or a fallback media type instead of an exception.
 */
package com.talnetro.android_app;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.MediaType;

import timber.log.Timber;

public class ImageUtils {
    private final Context context;

    /**
     * Copies in 4 KB chunks until read returns 0 or -1, then flushes. The input stream is left
     * open for the caller to close, and any exception is printed and swallowed, possibly leaving a
     * partial file.
     */
    private void copyStreamToFile(InputStream inputStream, File file) {
        try {
            try (OutputStream outputStream = new FileOutputStream(file)) {
                byte[] buffer = new byte[4096];
                while (true) {
                    int read = inputStream.read(buffer);
                    if (read > 0) {
                        outputStream.write(buffer, 0, read);
                    } else {
                        outputStream.flush();
                        return;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String getDisplayName(Context context, Uri uri) {
        // Takes the _display_name column from the first row the resolver returns for the URI.
        Cursor query = context.getContentResolver().query(uri, null, null, null, null);
        int columnIndex = query.getColumnIndex("_display_name");
        query.moveToFirst();
        String string = query.getString(columnIndex);
        query.close();
        return string;
    }

    public byte[] getScaledJpegBytes(File file, int width, int height) {
        try {
            // Both Glide caches are bypassed so the file is decoded afresh, fitCenter scales it to
            // fit width by height keeping the aspect ratio, and get blocks until done, so this
            // must run off the main thread.
            Bitmap bitmap = (Bitmap) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(this.context).asBitmap().load(file)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)).skipMemoryCache(true)).fitCenter()).submit(width, height).get();
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // Compresses at JPEG quality 100 and recycles the bitmap afterwards. Any failure along
            // the way returns null.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
            bitmap.recycle();
            return byteArrayOutputStream.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public File copyUriToFile(Uri uri) {
        String displayName = getDisplayName(this.context, uri);
        // getName strips any directory part of the display name so the file stays in getFilesDir;
        // a null name is concatenated as the text null.
        String fileName = displayName == null ? null : new File(displayName).getName();
        File file = new File(this.context.getFilesDir().getPath() + File.separatorChar + fileName);
        // Any existing file of that name is overwritten. The file is returned even if opening or
        // copying failed, so it may be missing or partial.
        try (InputStream inputStream = this.context.getContentResolver().openInputStream(uri)) {
            copyStreamToFile(inputStream, file);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return file;
    }

    public MediaType getMediaType(Uri uri) {
        try {
            // A null or unparseable type, or any thrown error, falls through to the
            // multipart/form-data fallback.
            MediaType mediaType = MediaType.parse(this.context.getContentResolver().getType(uri));
            if (mediaType != null) {
                return mediaType;
            }
        } catch (Throwable unused) {
            Timber.e("Impossible get MediaType");
        }
        return MediaType.parse("multipart/form-data");
    }

    public ImageUtils(Context context) {
        this.context = context;
    }
}
