/*
 * Stand-in for CameraX (androidx.camera, not served), the camera behind zxing-lite's CaptureActivity. The device
 * is played by FrameSource: frames come from the image file that the system property camera.frame names.
 */
package androidx.camera.core;

import android.util.Size;

import java.util.concurrent.Executor;

/** Hands the camera's frames to an Analyzer on its Executor. */
public final class ImageAnalysis extends UseCase {
    public static final int STRATEGY_KEEP_ONLY_LATEST = 0;
    public static final int STRATEGY_BLOCK_PRODUCER = 1;

    public interface Analyzer {
        void analyze(ImageProxy image);
    }

    private Executor executor;
    private Analyzer analyzer;
    private boolean busy;

    public void setAnalyzer(Executor executor, Analyzer analyzer) {
        this.executor = executor;
        this.analyzer = analyzer;
    }

    /** One frame from the camera; with the analyzer still busy on the last one, the frame is dropped. */
    synchronized void offer(ImageProxy frame) {
        if (analyzer == null || busy) {
            return;
        }
        busy = true;
        Analyzer target = analyzer;
        executor.execute(() -> target.analyze(new FrameProxy(frame) {
            @Override
            public void close() {
                synchronized (ImageAnalysis.this) {
                    busy = false;
                }
            }
        }));
    }

    /** A frame whose close() frees the analyzer for the next one. */
    private abstract static class FrameProxy implements ImageProxy {
        private final ImageProxy frame;

        FrameProxy(ImageProxy frame) {
            this.frame = frame;
        }

        @Override
        public int getFormat() {
            return frame.getFormat();
        }

        @Override
        public int getWidth() {
            return frame.getWidth();
        }

        @Override
        public int getHeight() {
            return frame.getHeight();
        }

        @Override
        public PlaneProxy[] getPlanes() {
            return frame.getPlanes();
        }
    }

    public static final class Builder {
        public Builder setBackpressureStrategy(int strategy) {
            return this;
        }

        public Builder setTargetResolution(Size resolution) {
            return this;
        }

        public Builder setTargetAspectRatio(int aspectRatio) {
            return this;
        }

        public ImageAnalysis build() {
            return new ImageAnalysis();
        }
    }
}
