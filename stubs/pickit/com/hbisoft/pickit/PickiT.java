/*
 * Stand-in for com.hbisoft.pickit.PickiT of the PickiT library (not served here). getPath turns a
 * picked Uri into a file path: a file Uri gives its own path; any other Uri (a content Uri from the
 * document picker) is copied into a temporary folder of the app's cache, whose file
 * deleteTemporaryFile removes. The outcome goes to the PickiTCallbacks.
 */
package com.hbisoft.pickit;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class PickiT {

    private static final String TEMP_FOLDER = "PickiT";

    private final Context context;
    private final PickiTCallbacks callbacks;

    public PickiT(Context context, PickiTCallbacks listener, Activity activity) {
        this.context = context;
        this.callbacks = listener;
    }

    public void getPath(Uri uri, int apiLevel) {
        callbacks.PickiTonStartListener();
        if (wasLocalFileSelected(uri)) {
            callbacks.PickiTonProgressUpdate(100);
            callbacks.PickiTonCompleteListener(uri.getPath(), false, false, true, "");
            return;
        }
        callbacks.PickiTonUriReturned();
        File folder = new File(context.getCacheDir(), TEMP_FOLDER);
        File target = new File(folder, fileName(uri));
        try {
            folder.mkdirs();
            try (InputStream in = context.getContentResolver().openInputStream(uri);
                 OutputStream out = new FileOutputStream(target)) {
                if (in == null) {
                    throw new IOException("Cannot open " + uri);
                }
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
            callbacks.PickiTonProgressUpdate(100);
            callbacks.PickiTonCompleteListener(target.getAbsolutePath(), false, true, true, "");
        } catch (IOException | SecurityException e) {
            target.delete();
            callbacks.PickiTonCompleteListener(null, false, true, false, e.getMessage());
        }
    }

    /**
     * True when the Uri already names a file on the device, so getPath copies nothing.
     */
    public boolean wasLocalFileSelected(Uri uri) {
        return uri != null && ContentResolver.SCHEME_FILE.equals(uri.getScheme());
    }

    public void deleteTemporaryFile(Context context) {
        File[] files = new File(context.getCacheDir(), TEMP_FOLDER).listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }

    private String fileName(Uri uri) {
        String name = null;
        Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst() && !cursor.isNull(0)) {
                    name = cursor.getString(0);
                }
            } finally {
                cursor.close();
            }
        }
        if (name == null || name.isEmpty()) {
            name = uri.getLastPathSegment() != null ? uri.getLastPathSegment() : "file";
        }
        name = new File(name).getName();
        if (!name.contains(".")) {
            String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(context.getContentResolver().getType(uri));
            if (extension != null) {
                name = name + "." + extension;
            }
        }
        return name;
    }
}
