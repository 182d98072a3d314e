/*
 * Opens StartRecordActivity by explicit intent, as an outside caller would, and checks its
 * start/stop button against the shared static state in RecorderUtils: recordState, projectionData
 * and the static recorder. Setup clears that state and grants the microphone permission. Tests
 * that should record put a capture grant in projectionData before opening; the refused case leaves
 * it null, so the flow hands over to ScreenRecorderActivity. The recorder is read by reflection so
 * that its shadow shows what RecorderUtils actually did with it.
 */
package com.ralrefen.openlauncher.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.media.MediaRecorder;
import android.media.projection.IMediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Binder;
import android.os.Bundle;
import android.os.Environment;
import android.os.IInterface;
import android.widget.TextView;

import com.launcher.launcher2022.R;
import com.ralrefen.openlauncher.Host;
import com.ralrefen.openlauncher.widget.CCItemDb;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.lang.reflect.Proxy;

import app.popup.SettingsManager;
import app.recorder.RecorderUtils;

/** The screen recorder, opened the way the system or a shortcut opens StartRecordActivity. */
@RunWith(RobolectricTestRunner.class)
public class StartRecordActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void idle() {
        // RecorderUtils keeps its state in static fields, so the recording flag and the grant are
        // cleared here before each test. The method is named idle, but it runs as setup.
        Host.freshProcess();
        RecorderUtils.setRecording(app, false);
        RecorderUtils.projectionData = null;
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
    }

    private StartRecordActivity open() {
        Intent intent = new Intent().setClassName(app.getPackageName(), StartRecordActivity.class.getName());
        // The component must be exported, because the system or a shortcut reaches it from outside
        // the app.
        assertTrue(app.getPackageManager().resolveActivity(intent, 0).activityInfo.exported);
        return Robolectric.buildActivity(StartRecordActivity.class, intent).setup().get();
    }

    /** The host's screen-capture grant: a projection token as the system hands it over. */
    private static Intent grant() {
        Binder token = new Binder();
        // A proxy IMediaProjection returns the token from asBinder. Its other methods answer true,
        // 0 or null according to their return type, which is enough for the recorder to start.
        IInterface projection = (IInterface) Proxy.newProxyInstance(IMediaProjection.class.getClassLoader(),
                new Class<?>[]{IMediaProjection.class}, (p, m, a) -> m.getName().equals("asBinder") ? token
                        : m.getReturnType() == boolean.class ? true : m.getReturnType() == int.class ? 0 : null);
        // Attaching the proxy means that a query for the interface on this binder gets the proxy
        // back locally.
        token.attachInterface(projection, IMediaProjection.class.getName());
        Bundle extras = new Bundle();
        // The binder goes in under EXTRA_MEDIA_PROJECTION, the key MediaProjectionManager reads a
        // capture result from.
        extras.putBinder(MediaProjectionManager.EXTRA_MEDIA_PROJECTION, token);
        return new Intent().putExtras(extras);
    }

    private static ShadowMediaRecorder recorder() {
        // The field is private and static, so it is read by reflection. It holds a recorder only
        // after a start.
        return shadowOf((MediaRecorder) ReflectionHelpers.getStaticField(RecorderUtils.class, "recorder"));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void startWithCaptureGrantedRecordsAndShowsStop() {
        RecorderUtils.projectionData = grant();
        StartRecordActivity activity = open();
        activity.findViewById(R.id.tvStart).performClick();
        // These tests expect recordState to be 2 after a start and 0 after a stop.
        assertEquals(2, RecorderUtils.recordState);
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, recorder().getState());
        assertEquals(MediaRecorder.AudioSource.MIC, recorder().getAudioSource());
        assertEquals(app.getString(R.string.screen_start_recorder_stop), text(activity, R.id.tvStart));
        // While recording, the button reads stop and the ccRecorder item is enabled.
        assertTrue(((CCItemDb) activity.findViewById(R.id.ccRecorder)).item.enabled);
    }

    @Test
    public void stopEndsTheRecordingKeepsTheFileAndTheNextStartAsksAgain() {
        RecorderUtils.projectionData = grant();
        StartRecordActivity activity = open();
        activity.findViewById(R.id.tvStart).performClick();
        // The recorder is caught while it is recording, so its released state can be checked after
        // the stop.
        ShadowMediaRecorder recorder = recorder();
        activity.findViewById(R.id.tvStart).performClick();
        assertEquals(0, RecorderUtils.recordState);
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, recorder.getState());
        assertEquals(app.getString(R.string.screen_start_recorder_start), text(activity, R.id.tvStart));
        assertFalse(((CCItemDb) activity.findViewById(R.id.ccRecorder)).item.enabled);
        // Exactly one .mp4 file is left in the app's Movies folder.
        File[] files = app.getExternalFilesDir(Environment.DIRECTORY_MOVIES).listFiles();
        assertEquals(1, files.length);
        assertTrue(files[0].getName().endsWith(".mp4"));
        // The grant is used only once: a second start opens ScreenRecorderActivity to ask for
        // capture again.
        activity.findViewById(R.id.tvStart).performClick();
        assertEquals(ScreenRecorderActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void refusedCaptureHandsOverToScreenRecorderActivityWhichRecordsOnceGranted() {
        StartRecordActivity activity = open();
        activity.findViewById(R.id.tvStart).performClick();
        // With no grant, this activity finishes and hands over to ScreenRecorderActivity with type
        // 1.
        assertTrue(activity.isFinishing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ScreenRecorderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("type", 0));
        ScreenRecorderActivity recorderActivity = Robolectric.buildActivity(ScreenRecorderActivity.class, next).setup().get();
        // ScreenRecorderActivity asks for capture through startActivityForResult. Recording starts
        // only when an OK result arrives carrying a grant, and then the activity finishes.
        Intent ask = shadowOf(recorderActivity).getNextStartedActivityForResult().intent;
        assertEquals(0, RecorderUtils.recordState);
        shadowOf(recorderActivity).receiveResult(ask, Activity.RESULT_OK, grant());
        assertEquals(2, RecorderUtils.recordState);
        assertTrue(recorderActivity.isFinishing());
    }

    @Test
    public void microphoneSwitchIsKeptAndLockedWhileRecording() {
        RecorderUtils.projectionData = grant();
        StartRecordActivity activity = open();
        activity.findViewById(R.id.ivMicroPhone).performClick();
        // Switching the mic off is saved in SettingsManager and shown as off.
        assertFalse(SettingsManager.getInstance().isEnableAudioRecorder());
        assertEquals(app.getString(R.string.screen_start_recorder_off), text(activity, R.id.tvMicroPhone));
        activity.findViewById(R.id.tvStart).performClick();
        // The recording that follows uses a source other than MIC.
        assertNotEquals(MediaRecorder.AudioSource.MIC, recorder().getAudioSource());
        activity.findViewById(R.id.ivMicroPhone).performClick();
        // Pressing the switch during the recording leaves the setting off.
        assertFalse(SettingsManager.getInstance().isEnableAudioRecorder());
    }
}
