/*
 * Keeps a single recording session in static fields. setRecording(true) builds a MediaRecorder
 * that writes to a new timestamped file, turns the stored grant into a MediaProjection, mirrors
 * the screen into the recorder's surface and sets recordState to 2. A failure, an off request or
 * the projection ending all lead to stop, which releases everything and clears the grant.
 * projectionData must be set before a start can succeed.
 */
package app.recorder;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.MediaRecorder;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.ralrefen.openlauncher.widget.CCItemDb;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.popup.SettingsManager;

/**
 * Screen recording: the system's screen-capture grant gives a MediaProjection whose virtual display
 * draws the screen into a MediaRecorder, which writes an MP4 file into the app's Movies folder.
 */
public class RecorderUtils {
    private static final String TAG = "RecorderUtils";
    /** 0 idle, 2 recording. */
    public static int recordState;
    /** The system's answer to ScreenRecorderActivity's screen-capture request; null until granted and after the
     *  recording it served (from Android 14 on, a grant starts one capture only). */
    public static Intent projectionData;
    private static MediaProjection projection;
    private static VirtualDisplay display;
    private static MediaRecorder recorder;
    private static FileOutputStream output;

    /** Answers whether a recording of the given type (1, the screen) can start without asking the user. */
    public static void requestPermission(Activity activity, int type, PermissionListener listener) {
        // No dialog is shown. The answer is true only when a grant is already held and the
        // microphone, if the setting wants it, is allowed; type is not used.
        listener.onResult(projectionData != null && !lacksMicrophone(activity));
    }

    /** Whether the audio setting wants the microphone and the user has not granted it. */
    public static boolean lacksMicrophone(Context context) {
        return SettingsManager.getInstance().isEnableAudioRecorder() && ContextCompat.checkSelfPermission(context,
                Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED;
    }

    /** Starts recording and lights the tile while it runs. */
    public static void attachRecorder(Context context, CCItemDb item) {
        setRecording(context, true);
        // recordState is read after the start attempt, so the tile stays off when setRecording
        // failed.
        item.item.enabled = recordState == 2;
        item.updateState();
    }

    public static void setRecording(Context context, boolean on) {
        // Returns when already in the wanted state. recorder is non-null exactly while a session
        // is held, so repeated on or off calls do nothing.
        if (on == (recorder != null)) return;
        if (!on) {
            stop();
            return;
        }
        Context app = context.getApplicationContext();
        // Audio is recorded only when the setting asks for it and RECORD_AUDIO is granted;
        // otherwise the video is recorded without sound instead of failing.
        boolean audio = SettingsManager.getInstance().isEnableAudioRecorder() && !lacksMicrophone(app);
        DisplayMetrics metrics = app.getResources().getDisplayMetrics();
        // & ~1 clears the lowest bit and rounds each size down to an even number, which H.264
        // encoding needs: 1081 becomes 1080.
        int width = metrics.widthPixels & ~1, height = metrics.heightPixels & ~1;
        try {
            File file = new File(app.getExternalFilesDir(Environment.DIRECTORY_MOVIES), "record_" + System.currentTimeMillis() + ".mp4");
            output = new FileOutputStream(file);
            recorder = new MediaRecorder();
            // MediaRecorder needs its sources set before the output format, and its encoders after
            // it, so this order must hold.
            if (audio) recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            if (audio) recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            recorder.setVideoSize(width, height);
            recorder.setVideoFrameRate(30);
            recorder.setVideoEncodingBitRate(6000000);
            recorder.setOutputFile(output.getFD());
            // prepare must run before recorder.getSurface below, which only has a surface once
            // prepared.
            recorder.prepare();
            MediaProjectionManager manager = (MediaProjectionManager) app.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
            projection = manager.getMediaProjection(Activity.RESULT_OK, projectionData);
            // When the projection ends from outside, recording is turned off. If the session is
            // already torn down, the early return in setRecording makes this do nothing.
            projection.registerCallback(new MediaProjection.Callback() {
                @Override
                public void onStop() {
                    setRecording(app, false);
                }
            }, null);
            // AUTO_MIRROR makes the virtual display show the device screen, drawn at screen
            // density into the recorder's surface.
            display = projection.createVirtualDisplay("recorder", width, height, metrics.densityDpi,
                    DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, recorder.getSurface(), null, null);
            recorder.start();
            // Set only after start succeeded, so stop knows whether recorder.stop may be called.
            recordState = 2;
        } catch (IOException | RuntimeException e) {
            // A revoked grant fails here; stop drops it, so the next start asks the user again.
            Log.e(TAG, "recording failed", e);
            stop();
        }
    }

    private static void stop() {
        if (recorder != null) {
            try {
                // recorder.stop is called only after a successful start. It can still throw when
                // no frames arrived; that is caught so release always runs.
                if (recordState == 2) recorder.stop();
            } catch (RuntimeException e) {
                Log.e(TAG, "nothing was recorded", e);
            }
            recorder.release();
        }
        if (display != null) display.release();
        if (projection != null) projection.stop();
        try {
            if (output != null) output.close();
        } catch (IOException e) {
            Log.e(TAG, "closing the file", e);
        }
        recorder = null;
        // The grant is dropped with the session, so the next start needs a fresh one from the
        // user.
        projectionData = null;
        display = null;
        projection = null;
        output = null;
        recordState = 0;
    }
}
