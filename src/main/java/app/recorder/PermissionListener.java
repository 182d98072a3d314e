/*
 * One callback that says whether recording may start.
 */
package app.recorder;

/**
 * Receives the answer of RecorderUtils.requestPermission: whether screen capture is granted.
 */
public interface PermissionListener {
    void onResult(boolean success);
}
