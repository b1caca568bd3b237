/*
 * Bridges to the system camera with no screen of its own. onCreate sends the capture intent once,
 * and onActivityResult takes the returned Bitmap, writes it as a JPEG into app storage and reports
 * the file path before finishing. Each failure path on the way ends as RESULT_CANCELED.
 */
package com.valrilor.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Asks the device camera for a photo and answers its caller with result code 2 and the extra
 * "image" = the absolute path of the JPEG saved from it; a cancelled capture answers
 * RESULT_CANCELED.
 */
public class CameraActivity extends AppCompatActivity {

    private static final int REQUEST_IMAGE_CAPTURE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On a re-creation the camera was already asked; its answer still arrives.
        if (savedInstanceState == null) {
            try {
                startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_IMAGE_CAPTURE);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
                // With no app able to take the capture, the caller gets RESULT_CANCELED at once.
                setResult(Activity.RESULT_CANCELED);
                finish();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the camera's answer to request 1 ends this activity; other request codes return
        // without setting a result.
        if (requestCode != REQUEST_IMAGE_CAPTURE) {
            return;
        }
        // With no EXTRA_OUTPUT in the request, the camera app returns only a small Bitmap under
        // "data"; the instanceof check also turns a null or differently typed extra into a cancel.
        if (resultCode == Activity.RESULT_OK && data != null && data.getExtras() != null
                && data.getExtras().get("data") instanceof Bitmap) {
            Bitmap bitmap = (Bitmap) data.getExtras().get("data");
            // getExternalFilesDir returns null when shared storage is not available, so the
            // internal files directory is used instead.
            File dir = getExternalFilesDir(null);
            if (dir == null) {
                dir = getFilesDir();
            }
            try {
                // createTempFile adds a unique part between "IMG_" and ".jpg", so repeated
                // captures get separate files; nothing here deletes them later.
                File file = File.createTempFile("IMG_", ".jpg", dir);
                FileOutputStream out = new FileOutputStream(file);
                try {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                } finally {
                    // Closing in finally releases the stream even if compress throws; an
                    // IOException from writing or closing becomes RESULT_CANCELED.
                    out.close();
                }
                Log.e(getClass().getName(), "Image is >>>>" + file.getAbsolutePath());
                // Result code 2, not RESULT_OK (-1), so the caller must compare the result code
                // against 2.
                setResult(2, new Intent().putExtra("image", file.getAbsolutePath()));
            } catch (IOException e) {
                e.printStackTrace();
                setResult(Activity.RESULT_CANCELED);
            }
        } else {
            setResult(Activity.RESULT_CANCELED);
        }
        finish();
    }
}
