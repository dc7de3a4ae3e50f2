/*
 * The animator starts in the constructor, so the dot pulses from inflation, scaling the whole view
 * between half and full size. stopAnimation cancels it, which leaves the scale wherever it
 * stopped. onDraw fills the largest circle centred in the view.
 */
package com.peldevia.freeform.ui.freeform;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.peldevia.freeform.R;

// The window's loading placeholder: a solid dot that pulses until stopAnimation().
public final class LoadingView extends View {
    public final ValueAnimator animator = ValueAnimator.ofFloat(0.5f, 1f);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(ContextCompat.getColor(context, R.color.loading));
        // One pulse goes from 0.5 to 1 in 600 ms, then back in another 600 ms, and repeats.
        animator.setDuration(600);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(animation -> {
            setScaleX((float) animation.getAnimatedValue());
            setScaleY((float) animation.getAnimatedValue());
        });
        animator.start();
    }

    public void stopAnimation() {
        animator.cancel();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The radius is half the shorter side: a 40 by 60 view gets radius 20, centred at (20,
        // 30).
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, paint);
    }
}
