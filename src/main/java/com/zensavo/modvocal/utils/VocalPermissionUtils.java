/*
 * Checks and requests the microphone permission for the vocal module. When Android says a
 * rationale should be shown, a dialog explains why first. The system request is made only after
 * the user taps its positive button; otherwise the request is made at once. The answer reaches the
 * activity's permission callback under REQUEST_CODE_RECORD_AUDIO_PERMISSION.
 */
package com.zensavo.modvocal.utils;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.zensavo.modvocal.R;

public class VocalPermissionUtils {

    private VocalPermissionUtils() {
        // Refuses creation even through reflection, since only the static methods are meant to be
        // used.
        throw new IllegalAccessError("Utility class");
    }

    public static boolean isRecordAudioPermissionGranted(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) ==
                PackageManager.PERMISSION_GRANTED;
    }

    public static void requestRecordAudioPermission(Activity activity) {
        // If the rationale dialog is dismissed without the positive button, no permission request
        // is made.
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.RECORD_AUDIO)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle(R.string.vocal_popup_permission_label);
            builder.setMessage(R.string.vocal_popup_permission_description);
            builder.setPositiveButton(R.string.vocal_popup_permission_valid_button, (dialog, idx) -> {
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.RECORD_AUDIO}, VocalConstants.REQUEST_CODE_RECORD_AUDIO_PERMISSION);
                dialog.dismiss();
            });
            builder.show();
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.RECORD_AUDIO}, VocalConstants.REQUEST_CODE_RECORD_AUDIO_PERMISSION);
        }
    }
}
