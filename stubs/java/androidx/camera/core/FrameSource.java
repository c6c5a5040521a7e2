/*
 * Stand-in for the camera device behind CameraX (androidx.camera, not served): plays a bound camera. While its
 * LifecycleOwner is started it hands a frame to each bound ImageAnalysis every 200 ms. The frame is the image file
 * that the system property camera.frame names (read again when the property or the file changes): a binary PGM
 * (P5) as it is, any other image through BitmapFactory, given as the Y plane of a YUV_420_888 image. Without such
 * a file the camera sees nothing. Torch and zoom keep the state they are set to.
 */
package androidx.camera.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.os.Handler;
import android.os.Looper;

import androidx.concurrent.futures.ResolvableFuture;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.common.util.concurrent.ListenableFuture;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class FrameSource implements Camera, CameraControl, CameraInfo {
    public static final String PROPERTY = "camera.frame";
    private static final long FRAME_INTERVAL_MS = 200;
    private static final float MAX_ZOOM = 4f;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final LifecycleOwner owner;
    private final List<ImageAnalysis> analyses = new ArrayList<>();
    private final MutableLiveData<Integer> torch = new MutableLiveData<>(TorchState.OFF);
    private final MutableLiveData<ZoomState> zoom = new MutableLiveData<>(new Zoom(1f));
    private final Runnable tick = this::tick;
    private final LifecycleEventObserver observer = (source, event) -> {
        if (event == Lifecycle.Event.ON_DESTROY) {
            stop();
        }
    };
    private boolean running;
    private String framePath;
    private long frameModified;
    private byte[] luminance;
    private int width;
    private int height;

    public FrameSource(LifecycleOwner owner, UseCase... useCases) {
        this.owner = owner;
        for (UseCase useCase : useCases) {
            if (useCase instanceof ImageAnalysis) {
                analyses.add((ImageAnalysis) useCase);
            }
        }
    }

    public void start() {
        running = true;
        owner.getLifecycle().addObserver(observer);
        handler.post(tick);
    }

    public void stop() {
        running = false;
        handler.removeCallbacks(tick);
        owner.getLifecycle().removeObserver(observer);
    }

    private void tick() {
        if (!running) {
            return;
        }
        if (owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED) && loadFrame()) {
            for (ImageAnalysis analysis : analyses) {
                analysis.offer(new Frame(luminance, width, height));
            }
        }
        handler.postDelayed(tick, FRAME_INTERVAL_MS);
    }

    private boolean loadFrame() {
        String path = System.getProperty(PROPERTY);
        if (path == null || !new File(path).isFile()) {
            luminance = null;
            framePath = null;
            return false;
        }
        long modified = new File(path).lastModified();
        if (path.equals(framePath) && modified == frameModified) {
            return luminance != null;
        }
        framePath = path;
        frameModified = modified;
        try {
            readFrame(Files.readAllBytes(new File(path).toPath()));
        } catch (IOException | RuntimeException e) {
            luminance = null;
        }
        return luminance != null;
    }

    private void readFrame(byte[] file) {
        if (file.length > 2 && file[0] == 'P' && file[1] == '5') {
            readPgm(file);
            return;
        }
        Bitmap bitmap = BitmapFactory.decodeByteArray(file, 0, file.length);
        if (bitmap == null) {
            luminance = null;
            return;
        }
        width = bitmap.getWidth();
        height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        luminance = new byte[pixels.length];
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            luminance[i] = (byte) ((((p >> 16) & 0xff) * 299 + ((p >> 8) & 0xff) * 587 + (p & 0xff) * 114) / 1000);
        }
    }

    /** Binary PGM: "P5", width, height, maxval (< 256) as whitespace-separated text, '#' comments, then the pixels. */
    private void readPgm(byte[] file) {
        int[] header = new int[3];
        int pos = 2;
        for (int n = 0; n < 3; n++) {
            while (Character.isWhitespace(file[pos]) || file[pos] == '#') {
                if (file[pos] == '#') {
                    while (file[pos] != '\n') {
                        pos++;
                    }
                }
                pos++;
            }
            int value = 0;
            while (Character.isDigit(file[pos])) {
                value = value * 10 + (file[pos++] - '0');
            }
            header[n] = value;
        }
        pos++;
        width = header[0];
        height = header[1];
        luminance = Arrays.copyOfRange(file, pos, pos + width * height);
    }

    // ---- Camera ----

    @Override
    public CameraControl getCameraControl() {
        return this;
    }

    @Override
    public CameraInfo getCameraInfo() {
        return this;
    }

    // ---- CameraControl ----

    private static ListenableFuture<Void> done() {
        ResolvableFuture<Void> future = ResolvableFuture.create();
        future.set(null);
        return future;
    }

    @Override
    public ListenableFuture<Void> enableTorch(boolean on) {
        torch.postValue(on ? TorchState.ON : TorchState.OFF);
        return done();
    }

    @Override
    public ListenableFuture<Void> setZoomRatio(float ratio) {
        // Ratios outside 1 to 4 are clamped here (6 becomes 4), whereas CameraX fails the returned
        // future with an IllegalArgumentException for an out-of-range ratio.
        zoom.postValue(new Zoom(Math.max(1f, Math.min(MAX_ZOOM, ratio))));
        return done();
    }

    @Override
    public ListenableFuture<Void> setLinearZoom(float linearZoom) {
        return setZoomRatio(1f + Math.max(0f, Math.min(1f, linearZoom)) * (MAX_ZOOM - 1f));
    }

    @Override
    public ListenableFuture<Void> startFocusAndMetering(FocusMeteringAction action) {
        // No focus or metering is run and the action is ignored; the future is already complete,
        // whereas CameraX runs focus and metering on the device.
        return done();
    }

    // ---- CameraInfo ----

    @Override
    public LiveData<Integer> getTorchState() {
        return torch;
    }

    @Override
    public LiveData<ZoomState> getZoomState() {
        return zoom;
    }

    @Override
    public boolean hasFlashUnit() {
        // Always true here, whatever the device, whereas CameraX reports whether the bound camera
        // has a flash unit.
        return true;
    }

    private static final class Zoom implements ZoomState {
        private final float ratio;

        Zoom(float ratio) {
            this.ratio = ratio;
        }

        @Override
        public float getZoomRatio() {
            return ratio;
        }

        @Override
        public float getMaxZoomRatio() {
            // Fixed at 4 here, whereas CameraX reports the bound camera's own maximum zoom ratio.
            return MAX_ZOOM;
        }

        @Override
        public float getMinZoomRatio() {
            return 1f;
        }

        @Override
        public float getLinearZoom() {
            return (ratio - 1f) / (MAX_ZOOM - 1f);
        }
    }

    /** One YUV_420_888 frame: the luminance as the Y plane, neutral chroma. */
    private static final class Frame implements ImageProxy {
        private final byte[] y;
        private final int width;
        private final int height;

        Frame(byte[] y, int width, int height) {
            this.y = y;
            this.width = width;
            this.height = height;
        }

        @Override
        public int getFormat() {
            return ImageFormat.YUV_420_888;
        }

        @Override
        public int getWidth() {
            return width;
        }

        @Override
        public int getHeight() {
            return height;
        }

        @Override
        public PlaneProxy[] getPlanes() {
            byte[] chroma = new byte[((width + 1) / 2) * ((height + 1) / 2)];
            Arrays.fill(chroma, (byte) 128);
            return new PlaneProxy[]{plane(y, width), plane(chroma, (width + 1) / 2), plane(chroma.clone(), (width + 1) / 2)};
        }

        private static PlaneProxy plane(byte[] data, int rowStride) {
            return new PlaneProxy() {
                private final ByteBuffer buffer = ByteBuffer.wrap(data);

                @Override
                public ByteBuffer getBuffer() {
                    return buffer;
                }

                @Override
                public int getRowStride() {
                    return rowStride;
                }

                @Override
                public int getPixelStride() {
                    return 1;
                }
            };
        }

        /**
         * Does nothing here, whereas closing an ImageProxy in CameraX releases the image back to
         * the camera pipeline.
         */
        @Override
        public void close() {
        }
    }
}
