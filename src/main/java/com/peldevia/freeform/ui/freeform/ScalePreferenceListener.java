/*
 * Reacts to preference changes for the floating window. A change to the scale key recomputes the
 * window size from the screen height and the aspect ratio. If the window is showing, it is also
 * collapsed, resized, given a new card corner radius and animated to a newly computed position.
 * Any other key calls refreshSettings instead.
 */
package com.peldevia.freeform.ui.freeform;

import android.animation.AnimatorSet;
import android.content.SharedPreferences;
import android.view.ViewManager;
import android.view.WindowManager;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.peldevia.freeform.R;

import runtime.RuntimeChecks;

import databinding.FreeformLayoutBinding;

import util.NumberUtils;

import app.system.SystemHelper;

import util.StringDecryptor;

public final class ScalePreferenceListener implements SharedPreferences.OnSharedPreferenceChangeListener {

    public final FreeformView freeformView;

    public ScalePreferenceListener(FreeformView freeformView) {
        this.freeformView = freeformView;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        FreeformView freeformView = this.freeformView;
        RuntimeChecks.checkParameterNotNull(freeformView, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (key.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
            // The scale is stored as a percentage, defaulting to 20. For example, a value of 50
            // gives config.scale 0.5; a screen height of 2000 then gives windowHeight 1000, and an
            // aspectRatio of 0.5 gives windowWidth 500.
            int scale = sharedPreferences.getInt(key, 20);
            freeformView.config.scale = ((float) scale) / 100;
            freeformView.windowHeight = NumberUtils.roundToInt(freeformView.getScreenHeight() * freeformView.config.scale);
            freeformView.windowWidth = NumberUtils.roundToInt(freeformView.windowHeight * freeformView.config.aspectRatio);

            // The size fields above are updated even when the window is hidden, so the new size is
            // kept either way; only the on-screen changes below need a visible window.
            if (freeformView.isShowing) {
                // The window is collapsed first, so the new small size is applied to a window that
                // is not expanded.
                if (freeformView.expanded)
                    freeformView.setExpanded(false);

                ViewManager windowManager = SystemHelper.windowManager;
                if (windowManager == null) {
                    RuntimeChecks.throwUninitialized(StringDecryptor.decrypt(new byte[]{},
                            new byte[]{}));
                    throw null;
                }
                FreeformLayoutBinding binding = freeformView.binding;
                if (binding == null) {
                    RuntimeChecks.throwUninitialized(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    throw null;
                }
                ConstraintLayout container = binding.rootLayout;

                WindowManager.LayoutParams lp = freeformView.layoutParams;
                lp.width = freeformView.windowWidth;
                lp.height = freeformView.windowHeight;
                windowManager.updateViewLayout(container, lp);

                binding = freeformView.binding;
                if (binding == null) {
                    RuntimeChecks.throwUninitialized(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    throw null;
                }
                binding.cardView.setRadius(freeformView.context.getResources().getDimension(R.dimen.card_corner_radius) * (freeformView.windowWidth / freeformView.getScreenWidth()));

                // The move starts at the current x and y and ends at the new target. The target is
                // also stored on the view, and every move animator runs together over 1000 ms.
                int[] from = new int[]{freeformView.layoutParams.x, freeformView.layoutParams.y};
                int[] to = freeformView.computeTargetPosition();
                freeformView.targetPosition = to;

                AnimatorSet set = new AnimatorSet();
                set.playTogether(freeformView.createMoveAnimators(from, to));
                set.setDuration(1000);
                set.start();
            }
        } else {
            freeformView.refreshSettings();
        }
    }
}
