/*
 * Stand-in for CameraX (androidx.camera, not served), the camera behind zxing-lite's CaptureActivity. The device
 * is played by FrameSource: frames come from the image file that the system property camera.frame names.
 */
package androidx.camera.core;

public final class AspectRatio {
    public static final int RATIO_4_3 = 0;
    public static final int RATIO_16_9 = 1;

    private AspectRatio() {
    }
}
