/*
 * Shows a screen for starting and stopping screen recording and for switching audio capture on or
 * off, with the launcher's wallpaper bitmap or color as background. The start button branches on
 * RecorderUtils.recordState: at 2 it stops recording at once, and at 0 it asks for permission.
 * After a permission request, RecordPermissionListener does the rest by reaching back into
 * startButton and recorderItem. A tap on the background closes the screen.
 */
package com.ralrefen.openlauncher.activity;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.popup.SettingsManager;
import app.recorder.RecorderUtils;

import com.ralrefen.openlauncher.Application;
import com.ralrefen.openlauncher.widget.CCItemDb;
import com.huyanh.base.view.TextViewExt;
import com.launcher.launcher2022.R;

public class StartRecordActivity extends AppCompatActivity {
    /**
     * Package-private so RecordPermissionListener can change this text and the recorder item after
     * permission is granted.
     */
    TextViewExt startButton;
    CCItemDb recorderItem;
    private ConstraintLayout rootLayout;
    private ImageView microphoneIcon;
    private TextViewExt microphoneLabel;

    private void onCloseClick(View v) {
        finish();
    }

    private void onStartClick(View v) {
        // Any other recordState value makes the tap do nothing.
        if (RecorderUtils.recordState == 2) {
            startButton.setText(R.string.screen_start_recorder_start);
            recorderItem.invalidate();
            recorderItem.onRecordStopped();
            RecorderUtils.setRecording(this, false);
        } else if (RecorderUtils.recordState == 0) {
            RecorderUtils.requestPermission(this, 1, new RecordPermissionListener(this));
        }
    }

    private void onMicrophoneClick(View v) {
        // While recordState is not 0 the microphone tap is ignored, so the audio setting stays
        // fixed during that time.
        if (RecorderUtils.recordState == 0) {
            SettingsManager.getInstance().setEnableAudioRecorder(!SettingsManager.getInstance().isEnableAudioRecorder());
            updateMicrophoneView();
        }
    }

    private void resetRecorderItem() {
        recorderItem.item.enabled = true;
        recorderItem.updateState();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_recorder);
        rootLayout = findViewById(R.id.clAll);
        startButton = findViewById(R.id.tvStart);
        recorderItem = findViewById(R.id.ccRecorder);
        recorderItem.setType(2);
        // A bitmap is preferred and a recycled one is skipped. A color of 0 leaves the layout's
        // own background.
        if (Application.getInstance().backgroundBitmap != null && !Application.getInstance().backgroundBitmap.isRecycled())
            rootLayout.setBackgroundDrawable(new BitmapDrawable(getResources(), Application.getInstance().backgroundBitmap));
        else if (Application.getInstance().backgroundColor != 0)
            rootLayout.setBackgroundColor(Application.getInstance().backgroundColor);
        rootLayout.setOnClickListener(this::onCloseClick);
        startButton.setOnClickListener(this::onStartClick);

        microphoneIcon = findViewById(R.id.ivMicroPhone);
        microphoneLabel = findViewById(R.id.tvMicroPhone);
        microphoneIcon.setOnClickListener(this::onMicrophoneClick);
        updateMicrophoneView();
    }

    private void updateMicrophoneView() {
        if (SettingsManager.getInstance().isEnableAudioRecorder()) {
            microphoneIcon.setImageResource(R.drawable.start_record_ic_microphone_on);
            microphoneLabel.setText(R.string.screen_start_recorder_on);
        } else {
            microphoneIcon.setImageResource(R.drawable.start_record_ic_microphone_off);
            microphoneLabel.setText(R.string.screen_start_recorder_off);
        }
        // Opening the screen while recordState is not 0 shows the stop text and, 200 ms later,
        // re-enables the recorder item through resetRecorderItem.
        if (RecorderUtils.recordState != 0) {
            recorderItem.postDelayed(this::resetRecorderItem, 200);
            startButton.setText(R.string.screen_start_recorder_stop);
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Full screen is applied after creation, once the decor view exists.
        Home.fullScreen(getWindow().getDecorView());
    }
}
