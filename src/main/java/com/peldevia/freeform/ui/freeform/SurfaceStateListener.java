/*
 * Connects a TextureView's surface to the floating window's virtual display. When the surface
 * becomes available, it is wrapped and set as the display's output; when it is destroyed, the
 * display's surface is released. The buffer size follows the display's dimensions rather than the
 * view's size. Frame updates are counted through a shared counter and flag, and once more than two
 * frames have arrived the loading view fades out and the texture fades in.
 */
package com.peldevia.freeform.ui.freeform;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;

import runtime.RuntimeChecks;

import state.FirstFrameFlag;
import state.FrameCounter;

import databinding.FreeformLayoutBinding;

import util.StringDecryptor;

public final class SurfaceStateListener implements TextureView.SurfaceTextureListener {

    public final FreeformView freeformView;

    public final FirstFrameFlag frameFlag;

    public final FrameCounter frameCounter;

    public SurfaceStateListener(FreeformView freeformView, FirstFrameFlag frameFlag, FrameCounter frameCounter) {
        this.freeformView = freeformView;
        this.frameFlag = frameFlag;
        this.frameCounter = frameCounter;
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        RuntimeChecks.checkParameterNotNull(surface, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        // Releases the Surface that wraps this texture. Returning true tells TextureView it may
        // release the SurfaceTexture itself.
        freeformView.virtualDisplay.getSurface().release();
        return true;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        RuntimeChecks.checkParameterNotNull(surface, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        FreeformView freeformView = this.freeformView;
        // The buffer takes the display's size, not the width and height passed in, so the view
        // scales the whole display image to fit.
        surface.setDefaultBufferSize(freeformView.displayWidth, freeformView.displayHeight);
        // A new Surface is wrapped each time the texture becomes available, replacing whatever
        // output the display had before.
        freeformView.virtualDisplay.setSurface(new Surface(surface));
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        RuntimeChecks.checkParameterNotNull(surface, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        FreeformView freeformView = this.freeformView;
        // This keeps the buffer at the display size after a resize, so content resolution does not
        // follow the view's new size.
        surface.setDefaultBufferSize(freeformView.displayWidth, freeformView.displayHeight);
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
        RuntimeChecks.checkParameterNotNull(surface, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        // Once more than two frames have arrived, swap the loading view for the content
        if (!frameFlag.value) {
            // The counter and flag are separate objects handed in by whoever created this
            // listener. For example, frames 1 and 2 only increment the count; frame 3 makes it 3
            // and triggers the swap.
            int tmp = ++frameCounter.count;
            if (tmp > 2) {
                FreeformLayoutBinding binding = freeformView.binding;
                if (binding == null) {
                    RuntimeChecks.throwUninitialized(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    throw null;
                }
                binding.loadingView.stopAnimation();

                binding = freeformView.binding;
                if (binding == null) {
                    RuntimeChecks.throwUninitialized(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    throw null;
                }
                binding.loadingView.animate().alpha(0).setDuration(200).start();

                binding = freeformView.binding;
                if (binding == null) {
                    RuntimeChecks.throwUninitialized(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    throw null;
                }
                binding.textureView.animate().alpha(1).setDuration(200).start();

                // Setting the flag stops the counting, so the fade animations start only once for
                // as long as the flag stays true.
                frameFlag.value = true;
            }
        }
    }
}
