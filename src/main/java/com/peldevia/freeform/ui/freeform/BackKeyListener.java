/*
 * Turns a back key press on the floating window into a back press on the virtual display that the
 * window shows. The press goes to the control service held by the application singleton. Back keys
 * are reported as handled, so the host window never acts on them itself.
 */
package com.peldevia.freeform.ui.freeform;

import android.view.KeyEvent;
import android.view.View;

import com.peldevia.freeform.IControlService;
import com.peldevia.freeform.app.MiFreeform;

import runtime.RuntimeChecks;

import util.StringDecryptor;

public final class BackKeyListener implements View.OnKeyListener {

    public final FreeformView freeformView;

    public BackKeyListener(FreeformView freeformView) {
        this.freeformView = freeformView;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        FreeformView freeformView = this.freeformView;
        RuntimeChecks.checkParameterNotNull(freeformView, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                IControlService controlService = MiFreeform.Companion.getInstance().controlService;
                RuntimeChecks.requireNotNull(controlService);
                // Only the down event forwards, so one physical press gives one pressBack call;
                // the display id aims it at the virtual display rather than the real screen.
                controlService.pressBack(freeformView.virtualDisplay.getDisplay().getDisplayId());
            }
        }
        // Returns true for every back event, up as well as down, so both are consumed; any other
        // key returns false and passes on.
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}
