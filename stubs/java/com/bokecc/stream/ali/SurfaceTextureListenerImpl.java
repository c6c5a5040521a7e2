package com.bokecc.stream.ali;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;

/**
 * Stand-in for the vendor stream SDK's surface hook (not served): hands the view's surface to
 * the player while it exists.
 */
class SurfaceTextureListenerImpl implements TextureView.SurfaceTextureListener {
    private final CCBasePlayer player;

    SurfaceTextureListenerImpl(CCBasePlayer player) {
        this.player = player;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        player.mSurfaceTexture = surfaceTexture;
        player.mSurface = new Surface(surfaceTexture);
        player.setSurface(player.mSurface);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        player.setSurface(null);
        if (player.mSurface != null) {
            player.mSurface.release();
        }
        player.mSurface = null;
        player.mSurfaceTexture = null;
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }
}
