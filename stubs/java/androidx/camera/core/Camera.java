/*
 * Stand-in for CameraX (androidx.camera, not served), the camera behind zxing-lite's CaptureActivity. The device
 * is played by FrameSource: frames come from the image file that the system property camera.frame names.
 */
package androidx.camera.core;

public interface Camera {
    CameraControl getCameraControl();

    CameraInfo getCameraInfo();
}
