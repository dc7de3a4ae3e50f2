/*
 * Starts FreeformService the way a launcher would and inspects the floating window it adds to the
 * window manager. openWindow takes the last added view and finds its TextureView. It then reaches
 * the FreeformView through the surface listener, and every test works on that window. The tests
 * cover the window's size and the app's launch on its virtual display, and the surface hand-off
 * with the fade-in after the third frame. They also cover back presses routed to the control
 * service, and repositioning after a scale change or a broadcast.
 */
package com.peldevia.freeform.ui.freeform;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityOptions;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.TextureView;
import android.view.View;
import android.view.WindowManager;

import com.peldevia.freeform.IControlService;
import com.peldevia.freeform.R;
import com.peldevia.freeform.app.MiFreeform;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import util.StringDecryptor;

@RunWith(RobolectricTestRunner.class)
public class FreeformServiceTest {
    /**
     * This one string serves as intent action, extra key and preference key throughout the tests.
     */
    private static final String HIDDEN = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    private final Application application = RuntimeEnvironment.getApplication();
    private FreeformView window;
    private TextureView textureView;

    // Opens a window as the launchers do: the service's start command with the app's intent.
    @Before
    public void openWindow() {
        Intent app = new Intent(HIDDEN).setComponent(new ComponentName("com.example.alpha", "com.example.alpha.MainActivity"));
        // The app's intent travels as an extra of the start command; startCommand(0, 1) passes
        // flags 0 and start id 1.
        Intent start = new Intent(application, FreeformService.class).setAction(HIDDEN)
                .putExtra(HIDDEN, 0).putExtra(HIDDEN, app);
        Robolectric.buildService(FreeformService.class, start).create().startCommand(0, 1);
        // The window is found through Robolectric's window manager shadow; the service's window is
        // the last view added.
        List<View> views = ((ShadowWindowManagerImpl) shadowOf(application.getSystemService(WindowManager.class))).getViews();
        textureView = views.get(views.size() - 1).findViewById(R.id.texture_view);
        // The texture view's listener is a SurfaceStateListener holding the FreeformView, the
        // route the tests use to reach the window object.
        window = ((SurfaceStateListener) textureView.getSurfaceTextureListener()).freeformView;
    }

    /**
     * Advances the main looper's clock by two seconds, running delayed tasks and animations due in
     * that span.
     */
    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void addsTheWindowAndStartsTheAppOnItsDisplay() {
        int screenHeight = application.getResources().getDisplayMetrics().heightPixels;
        int screenWidth = application.getResources().getDisplayMetrics().widthPixels;
        // Height is 20% of the screen height and width keeps the screen's aspect ratio: on a 500
        // wide, 1000 high screen the window is 200 high and round(200 × 0.5) = 100 wide.
        assertEquals(Math.round(screenHeight * 0.2f), window.layoutParams.height);
        assertEquals(Math.round(window.layoutParams.height * ((float) screenWidth / screenHeight)), window.layoutParams.width);

        // The app must be started for result with options whose launch display is the window's
        // virtual display, so it runs inside the window.
        ShadowActivity.IntentForResult started = shadowOf(application).getNextStartedActivityForResult();
        assertEquals("com.example.alpha", started.intent.getComponent().getPackageName());
        assertEquals(window.virtualDisplay.getDisplay().getDisplayId(),
                ActivityOptions.fromBundle(started.options).getLaunchDisplayId());
    }

    @Test
    public void theSurfaceGoesToTheDisplayAndTheThirdFrameShowsIt() {
        // Handing the listener a surface must attach a surface to the virtual display.
        textureView.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 10, 10);
        assertNotNull(window.virtualDisplay.getSurface());

        SurfaceTexture frames = new SurfaceTexture(0);
        // After two frames the texture stays fully transparent even once delayed work has run; the
        // third frame brings it to opaque and fades the loading view out.
        textureView.getSurfaceTextureListener().onSurfaceTextureUpdated(frames);
        textureView.getSurfaceTextureListener().onSurfaceTextureUpdated(frames);
        settle();
        assertEquals(0f, textureView.getAlpha(), 0f);
        textureView.getSurfaceTextureListener().onSurfaceTextureUpdated(frames);
        settle();
        assertEquals(1f, textureView.getAlpha(), 0f);
        assertEquals(0f, window.binding.loadingView.getAlpha(), 0f);
    }

    @Test
    public void backDownPressesBackOnTheWindowsDisplay() {
        settle();
        MiFreeform app = MiFreeform.Companion.getInstance();
        List<Integer> pressed = new ArrayList<>();
        IControlService control = app.controlService;
        // Wraps the control service to record each display id it is asked to press back on, still
        // forwarding the call to the original.
        app.controlService = displayId -> {
            pressed.add(displayId);
            control.pressBack(displayId);
        };
        // A down and an up are both sent, but exactly one press is expected, on the window's
        // display id.
        window.overlayView.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        window.overlayView.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals(List.of(window.virtualDisplay.getDisplay().getDisplayId()), pressed);
    }

    @Test
    public void aNewScaleResizesAndMovesTheWindowAndTheFirstActionMovesIt() {
        // With the scale preference at 50 the height is half the screen, checked right after the
        // commit and before any idling.
        PreferenceManager.getDefaultSharedPreferences(application).edit().putInt(HIDDEN, 50).commit();
        int screenHeight = application.getResources().getDisplayMetrics().heightPixels;
        assertEquals(Math.round(screenHeight * 0.5f), window.layoutParams.height);
        settle();
        assertArrayEquals(window.computeTargetPosition(), new int[]{window.layoutParams.x, window.layoutParams.y});

        // Moving the window to 0,0 and then sending the broadcast must bring it back to
        // computeTargetPosition.
        window.layoutParams.x = 0;
        window.layoutParams.y = 0;
        application.sendBroadcast(new Intent(HIDDEN));
        settle();
        assertArrayEquals(window.computeTargetPosition(), new int[]{window.layoutParams.x, window.layoutParams.y});
    }
}
