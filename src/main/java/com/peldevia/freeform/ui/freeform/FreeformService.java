/*
 * onCreate publishes the WindowManager through SystemHelper before any start command arrives. Each
 * start intent whose action matches opens a FreeformView, with the intent and user id carried as
 * extras.
 */
package com.peldevia.freeform.ui.freeform;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.view.WindowManager;

import app.system.SystemHelper;
import util.StringDecryptor;

// Opens a floating window for each start intent the launchers send.
public final class FreeformService extends Service {

    @Override
    public void onCreate() {
        super.onCreate();
        // FreeformView.show adds its window through this field, so it must be set first.
        SystemHelper.windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equals(intent.getAction())) {
            new FreeformView(this, intent.getParcelableExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{})),
                    intent.getIntExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0));
        }
        // If the service is killed, the system does not recreate it unless new start intents are
        // pending.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
