/*
 * Moves the floating overlay sideways while a ValueAnimator runs. On each frame the animated value
 * becomes the window's x coordinate, and the overlay is relaid out through the shared window
 * manager. The layout params object is passed in and changed in place, so when the animation ends
 * it holds the last animated x.
 */
package com.peldevia.freeform.ui.freeform;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewManager;
import android.view.WindowManager;

import runtime.RuntimeChecks;

import app.system.SystemHelper;

import util.StringDecryptor;

public final class LayoutAnimationUpdater implements ValueAnimator.AnimatorUpdateListener {

    public final FreeformView freeformView;

    public final WindowManager.LayoutParams layoutParams;

    public LayoutAnimationUpdater(FreeformView freeformView, WindowManager.LayoutParams layoutParams) {
        this.freeformView = freeformView;
        this.layoutParams = layoutParams;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        FreeformView freeformView = this.freeformView;
        WindowManager.LayoutParams layoutParams = this.layoutParams;
        RuntimeChecks.checkParameterNotNull(freeformView, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        RuntimeChecks.checkParameterNotNull(layoutParams, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        RuntimeChecks.checkParameterNotNull(animation, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        // The shared window manager and the overlay view must both be set before the animator
        // starts. If either is null, the frame stops before the layout params are changed.
        ViewManager windowManager = SystemHelper.windowManager;
        if (windowManager == null) {
            RuntimeChecks.throwUninitialized(StringDecryptor.decrypt(new byte[]{},
                    new byte[]{}));
            throw null;
        }
        View view = freeformView.overlayView;
        if (view == null) {
            RuntimeChecks.throwUninitialized(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            throw null;
        }
        // The animator must produce Integer values, as ValueAnimator.ofInt does. Unboxing a Float
        // through the int cast throws ClassCastException.
        Object animatedValue = animation.getAnimatedValue();
        RuntimeChecks.checkNotNull(animatedValue, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        layoutParams.x = (int) animatedValue;
        windowManager.updateViewLayout(view, layoutParams);
    }
}
