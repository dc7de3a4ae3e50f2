/*
 * pressBack builds a down and an up BACK key event that share one timestamp and passes each to
 * inject. inject tags the event with the target display and injects it, and reflection failures
 * surface as IllegalStateException.
 */
package com.peldevia.freeform;

import android.content.Context;
import android.hardware.input.InputManager;
import android.os.SystemClock;
import android.view.InputEvent;
import android.view.KeyEvent;

import java.lang.reflect.InvocationTargetException;

// Sends keys to a display through the system's input injection (hidden APIs, reached by reflection);
// on a device this takes a process with input-injection rights.
public final class ControlService implements IControlService {
    private final InputManager inputManager;

    public ControlService(Context context) {
        inputManager = (InputManager) context.getSystemService(Context.INPUT_SERVICE);
    }

    @Override
    public void pressBack(int displayId) {
        long now = SystemClock.uptimeMillis();
        inject(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 0), displayId);
        inject(new KeyEvent(now, now, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK, 0), displayId);
    }

    private void inject(KeyEvent event, int displayId) {
        try {
            // Setting the display id first sends the key to that display instead of the default
            // one.
            KeyEvent.class.getMethod("setDisplayId", int.class).invoke(event, displayId);
            InputManager.class.getMethod("injectInputEvent", InputEvent.class, int.class).invoke(inputManager, event, 0);
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            // An exception on the down event stops pressBack, so the up event is never sent.
            throw new IllegalStateException(e);
        }
    }
}
