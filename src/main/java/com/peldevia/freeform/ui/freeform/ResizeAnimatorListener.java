/*
 * Restores the floating window to its stored full size when a resize animation begins. At start,
 * the content container's scale is reset to 1 on both axes. Then windowWidth and windowHeight are
 * written into the view's layout params and applied to the root layout through the window manager.
 * The end, cancel and repeat callbacks only check their argument and leave the window as the start
 * callback set it.
 */
package com.peldevia.freeform.ui.freeform;

import android.animation.Animator;
import android.view.ViewManager;
import android.view.WindowManager;

import androidx.constraintlayout.widget.ConstraintLayout;

import runtime.RuntimeChecks;

import databinding.FreeformLayoutBinding;

import app.system.SystemHelper;

import util.StringDecryptor;

final public class ResizeAnimatorListener implements Animator.AnimatorListener {
    /**
     * The only constructor sets this to true, so onAnimationStart always performs the resize.
     */
    public final boolean resizeOnStart;
    public final FreeformView freeformView;

    public ResizeAnimatorListener(FreeformView freeformView) {
        this.resizeOnStart = true;
        this.freeformView = freeformView;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        RuntimeChecks.checkParameterNotNull(animation, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (resizeOnStart) {
            FreeformLayoutBinding binding = freeformView.binding;
            if (binding == null) {
                RuntimeChecks.throwUninitialized(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                throw null;
            }
            // Scale goes back to 1 because the window itself is given the full size below; a
            // smaller scale left in place would draw the content shrunk inside the larger window.
            binding.contentContainer.setScaleY(1);

            binding = freeformView.binding;
            if (binding == null) {
                RuntimeChecks.throwUninitialized(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                throw null;
            }
            binding.contentContainer.setScaleX(1);

            ViewManager windowManager = SystemHelper.windowManager;
            if (windowManager == null) {
                RuntimeChecks.throwUninitialized(StringDecryptor.decrypt(new byte[]{},
                        new byte[]{}));
                throw null;
            }
            FreeformView freeformView = this.freeformView;

            FreeformLayoutBinding binding1 = freeformView.binding;
            if (binding1 == null) {
                RuntimeChecks.throwUninitialized(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                throw null;
            }
            ConstraintLayout container = binding1.rootLayout;

            // These layout params belong to the FreeformView and are changed in place, so any
            // later read of freeformView.layoutParams sees the new width and height.
            WindowManager.LayoutParams lp = freeformView.layoutParams;
            lp.height = freeformView.windowHeight;
            // The size comes from windowWidth and windowHeight as they were last computed, for
            // example by ScalePreferenceListener when the scale preference changes.
            lp.width = freeformView.windowWidth;

            windowManager.updateViewLayout(container, lp);
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        RuntimeChecks.checkParameterNotNull(animation, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        RuntimeChecks.checkParameterNotNull(animation, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        RuntimeChecks.checkParameterNotNull(animation, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }
}
