/*
 * onCreate stores this Application in a static field and builds the one ControlService from it.
 * Companion.getInstance returns that field, which is null until onCreate has run.
 */
package com.peldevia.freeform.app;

import android.app.Application;

import com.peldevia.freeform.ControlService;
import com.peldevia.freeform.IControlService;

public final class MiFreeform extends Application {
    public static final Companion Companion = new Companion();
    private static MiFreeform instance;

    public IControlService controlService;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        controlService = new ControlService(this);
    }

    public static final class Companion {
        // The running application.
        public MiFreeform getInstance() {
            return instance;
        }
    }
}
