/*
 * Gets screen-capture consent for the recorder, asking for the microphone first when
 * RecorderUtils.lacksMicrophone says so. onCreate either requests that permission or goes straight
 * to askCapture. The permission answer then also leads to askCapture. The system consent screen
 * answers in onActivityResult, which keeps the grant in the shared RecorderUtils.projectionData
 * and finishes.
 */
package com.ralrefen.openlauncher.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.media.projection.MediaProjectionManager;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;

import app.recorder.RecorderUtils;

/**
 * Asks the system for screen capture (and first for the microphone when the audio setting needs it);
 * when granted, type 1 starts the recording. Closes either way.
 */
public class ScreenRecorderActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (RecorderUtils.lacksMicrophone(this))
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, 0);
        else askCapture();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Runs whether or not the microphone was granted, so the capture consent is always asked
        // next.
        askCapture();
    }

    private void askCapture() {
        MediaProjectionManager manager = (MediaProjectionManager) getSystemService(MEDIA_PROJECTION_SERVICE);
        startActivityForResult(manager.createScreenCaptureIntent(), 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled consent screen gives no RESULT_OK or no data; then nothing is stored and the
        // activity just closes. With any "type" extra other than 1, or none, the grant is only
        // kept and no recording starts.
        if (resultCode == RESULT_OK && data != null) {
            RecorderUtils.projectionData = data;
            if (getIntent().getIntExtra("type", 0) == 1) RecorderUtils.setRecording(this, true);
        }
        finish();
    }
}
