package com.evrevia.app;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** What the service screens' tests share: choosing a file through the system picker. */
public final class ServiceJobs {

    private ServiceJobs() {
    }

    /** Answers the picker that the screen opened with a small PDF, as the user's choice. */
    public static void pickFile(Activity screen, String name) throws IOException {
        Intent chooser = AppTest.nextStarted(screen);
        File file = new File(screen.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write("%PDF-1.4\n%%EOF\n".getBytes());
        }
        shadowOf(screen).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    public static void grantFiles() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE);
    }
}
