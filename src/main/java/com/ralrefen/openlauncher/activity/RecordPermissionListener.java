/*
 * Handles the outcome of the recording permission request started from StartRecordActivity.
 * Success attaches the recorder to the activity's recorder item and switches the button to its
 * stop text. Failure opens ScreenRecorderActivity in a new task with extra type 1 and closes the
 * starting screen.
 */
package com.ralrefen.openlauncher.activity;

import android.content.Intent;

import com.launcher.launcher2022.R;

import app.recorder.PermissionListener;
import app.recorder.RecorderUtils;

class RecordPermissionListener implements PermissionListener {
    final StartRecordActivity activity;

    RecordPermissionListener(StartRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean success) {
        if (success) {
            RecorderUtils.attachRecorder(activity, activity.recorderItem);
            activity.recorderItem.invalidate();
            activity.startButton.setText(R.string.screen_start_recorder_stop);
        } else {
            Intent intent = new Intent(activity, ScreenRecorderActivity.class);
            intent.putExtra("type", 1);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
            activity.finish();
        }
    }
}
