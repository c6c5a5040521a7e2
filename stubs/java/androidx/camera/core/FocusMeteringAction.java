/*
 * Stand-in for CameraX (androidx.camera, not served), the camera behind zxing-lite's CaptureActivity. The device
 * is played by FrameSource: frames come from the image file that the system property camera.frame names.
 */
package androidx.camera.core;

public final class FocusMeteringAction {
    final MeteringPoint point;

    FocusMeteringAction(MeteringPoint point) {
        this.point = point;
    }

    public static final class Builder {
        private final MeteringPoint point;

        public Builder(MeteringPoint point) {
            this.point = point;
        }

        public FocusMeteringAction build() {
            return new FocusMeteringAction(point);
        }
    }
}
