/*
 * Opens a floating overlay window and a virtual display the size of the screen, then launches the
 * given intent onto that display. It uses startActivity for this process's user and LauncherApps
 * for any other profile. refreshSettings sizes the overlay. Its one LayoutParams object is changed
 * in place by the move animators and setExpanded, then pushed through the window manager shared
 * via SystemHelper. BroadcastDispatcher reports three actions: recentre, collapse, and close,
 * which undoes what show registered and releases the display.
 */
package com.peldevia.freeform.ui.freeform;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.LauncherApps;
import android.graphics.PixelFormat;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.os.Bundle;
import android.os.Process;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import app.system.SystemHelper;
import databinding.FreeformLayoutBinding;
import state.FirstFrameFlag;
import state.FrameCounter;
import util.NumberUtils;
import util.StringDecryptor;

// A floating window that shows an app running on a virtual display.
public final class FreeformView implements BroadcastDispatcher.DispatchListener {
    public final Context context;
    /**
     * Filled by refreshSettings: scale is the preference's percentage over 100, and aspectRatio is
     * the screen's width over its height.
     */
    public final Config config = new Config();
    public FreeformLayoutBinding binding;
    public View overlayView;
    public WindowManager.LayoutParams layoutParams;
    public int windowWidth;
    public int windowHeight;
    public int displayWidth;
    public int displayHeight;
    public VirtualDisplay virtualDisplay;
    public boolean isShowing;
    public boolean expanded;
    public int[] targetPosition;
    private final SharedPreferences preferences;
    private ScalePreferenceListener scaleListener;
    private BroadcastDispatcher dispatcher;

    public static final class Config {
        public float scale;
        public float aspectRatio;
    }

    public FreeformView(Context context, Intent intent, int userId) {
        this.context = context;
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Runs first because it sets displayWidth and displayHeight, which size the virtual
        // display next.
        refreshSettings();
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Created with the screen's size and density and no surface. OWN_CONTENT_ONLY keeps it
        // from mirroring other displays.
        virtualDisplay = ((DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE)).createVirtualDisplay(
                context.getPackageName(), displayWidth, displayHeight, metrics.densityDpi, null,
                DisplayManager.VIRTUAL_DISPLAY_FLAG_OWN_CONTENT_ONLY);
        show();
        Bundle options = ActivityOptions.makeBasic().setLaunchDisplayId(virtualDisplay.getDisplay().getDisplayId()).toBundle();
        // A service context needs NEW_TASK to start an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // For another profile only the intent's component is passed to startMainActivity, so the
        // intent's extras and data do not reach the app.
        if (userId == StringDecryptor.getUserId(Process.myUserHandle(), 0)) {
            context.startActivity(intent, options);
        } else {
            ((LauncherApps) context.getSystemService(Context.LAUNCHER_APPS_SERVICE))
                    .startMainActivity(intent.getComponent(), StringDecryptor.getUserHandle(userId), null, options);
        }
    }

    /**
     * Returned as a float so refreshSettings divides in floating point: 1080 / 2400 gives 0.45,
     * not integer 0.
     */
    public float getScreenWidth() {
        return displayWidth;
    }

    public float getScreenHeight() {
        return displayHeight;
    }

    // Reads the settings and the window's size again.
    public void refreshSettings() {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        displayWidth = metrics.widthPixels;
        displayHeight = metrics.heightPixels;
        // The stored value is a percentage with default 20, which gives scale 0.2.
        config.scale = preferences.getInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 20) / 100f;
        config.aspectRatio = getScreenWidth() / getScreenHeight();
        // Example: a 1080 by 2400 screen at scale 0.2 gives height round(480) = 480 and width
        // round(480 × 0.45) = 216, so the window keeps the screen's shape.
        windowHeight = NumberUtils.roundToInt(getScreenHeight() * config.scale);
        windowWidth = NumberUtils.roundToInt(windowHeight * config.aspectRatio);
    }

    private void show() {
        binding = FreeformLayoutBinding.inflate(LayoutInflater.from(context));
        overlayView = binding.rootLayout;
        binding.textureView.setSurfaceTextureListener(new SurfaceStateListener(this, new FirstFrameFlag(), new FrameCounter()));
        binding.textureView.setAlpha(0);
        // Focus lets BackKeyListener receive key presses on the overlay.
        overlayView.setFocusableInTouchMode(true);
        overlayView.requestFocus();
        overlayView.setOnKeyListener(new BackKeyListener(this));
        // Registered here and unregistered in onThirdAction, like the dispatcher's receiver.
        scaleListener = new ScalePreferenceListener(this);
        preferences.registerOnSharedPreferenceChangeListener(scaleListener);
        dispatcher = new BroadcastDispatcher(context);
        dispatcher.addListener(this);
        // TYPE_APPLICATION_OVERLAY needs the draw-over-other-apps permission. FLAG_NOT_TOUCH_MODAL
        // lets touches outside the window reach the windows behind it.
        layoutParams = new WindowManager.LayoutParams(windowWidth, windowHeight,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, PixelFormat.TRANSLUCENT);
        layoutParams.gravity = Gravity.START | Gravity.TOP;
        targetPosition = computeTargetPosition();
        layoutParams.x = targetPosition[0];
        layoutParams.y = targetPosition[1];
        SystemHelper.windowManager.addView(overlayView, layoutParams);
        isShowing = true;
    }

    // The x, y that centre the window.
    public int[] computeTargetPosition() {
        // Integer division floors. With the numbers above, (1080 − 216) / 2 = 432 and (2400 − 480)
        // / 2 = 960.
        return new int[]{(displayWidth - windowWidth) / 2, (displayHeight - windowHeight) / 2};
    }

    /**
     * Returns two unstarted animators over [x, y] pairs, each writing one coordinate into the
     * shared layoutParams. The caller plays them together.
     */
    public Animator[] createMoveAnimators(int[] from, int[] to) {
        ValueAnimator x = ValueAnimator.ofInt(from[0], to[0]);
        x.addUpdateListener(new LayoutAnimationUpdater(this, layoutParams));
        ValueAnimator y = ValueAnimator.ofInt(from[1], to[1]);
        y.addUpdateListener(animation -> {
            layoutParams.y = (int) animation.getAnimatedValue();
            SystemHelper.windowManager.updateViewLayout(overlayView, layoutParams);
        });
        return new Animator[]{x, y};
    }

    // True: the window takes the whole screen; false: back to its own size.
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        if (expanded) {
            layoutParams.x = 0;
            layoutParams.y = 0;
            layoutParams.width = displayWidth;
            layoutParams.height = displayHeight;
            SystemHelper.windowManager.updateViewLayout(overlayView, layoutParams);
        } else {
            // Collapsing does not change layoutParams here. It fades the card in from alpha 0 and
            // hands the animator to ResizeAnimatorListener.
            ObjectAnimator animator = ObjectAnimator.ofFloat(binding.cardView, View.ALPHA, 0f, 1f);
            animator.addListener(new ResizeAnimatorListener(this));
            animator.start();
        }
    }

    @Override
    public void onFirstAction() {
        // Recomputed so that a size change since show is centred correctly. The move starts from
        // the window's current x and y.
        targetPosition = computeTargetPosition();
        AnimatorSet set = new AnimatorSet();
        set.playTogether(createMoveAnimators(new int[]{layoutParams.x, layoutParams.y}, targetPosition));
        set.start();
    }

    @Override
    public void onSecondAction() {
        setExpanded(false);
    }

    // Closes the window.
    @Override
    public void onThirdAction() {
        // Must run only once per window, because unregisterReceiver and removeView throw
        // IllegalArgumentException for anything no longer registered.
        preferences.unregisterOnSharedPreferenceChangeListener(scaleListener);
        context.unregisterReceiver(dispatcher.receiver);
        SystemHelper.windowManager.removeView(overlayView);
        virtualDisplay.release();
        isShowing = false;
    }
}
