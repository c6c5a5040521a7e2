/*
 * Stand-in for CameraX (androidx.camera, not served), the camera behind zxing-lite's CaptureActivity. The device
 * is played by FrameSource: frames come from the image file that the system property camera.frame names.
 */
package androidx.camera.core;

import com.google.common.util.concurrent.ListenableFuture;

public interface CameraControl {
    ListenableFuture<Void> enableTorch(boolean torch);

    ListenableFuture<Void> setZoomRatio(float ratio);

    ListenableFuture<Void> setLinearZoom(float linearZoom);

    ListenableFuture<Void> startFocusAndMetering(FocusMeteringAction action);
}
