/*
 * Registers one receiver for three broadcast actions as soon as the dispatcher is built, and
 * passes each received action on to every listener added through addListener. Which callback runs
 * depends on which of the three action strings matches. The strings are checked in a fixed order:
 * first, second, third. Listeners sit in a plain list and are called in the order they were added.
 */
package com.peldevia.freeform.ui.freeform;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import runtime.RuntimeChecks;

import util.StringDecryptor;

import java.util.ArrayList;
import java.util.Iterator;

public final class BroadcastDispatcher {

    public final Context context;

    /**
     * Duplicates are kept, so a listener added twice is called twice for each broadcast.
     */
    public ArrayList<DispatchListener> listeners;

    public final ActionReceiver receiver;

    public final void addListener(DispatchListener listener) {
        RuntimeChecks.checkParameterNotNull(listener, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        this.listeners.add(listener);
    }

    // Forwards each registered broadcast action to every listener
    public final class ActionReceiver extends BroadcastReceiver {
        /**
         * Holds the most recent action received and is overwritten on every broadcast.
         */
        public String action;

        @Override
        public final void onReceive(Context context, Intent intent) {
            RuntimeChecks.checkParameterNotNull(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            RuntimeChecks.checkParameterNotNull(intent, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            this.action = intent.getAction();
            Iterator iterator;
            // An intent whose action matches none of the three strings calls no listener. For
            // example, with three listeners registered and the first action received,
            // onFirstAction runs three times, in list order.
            if (RuntimeChecks.areEqual(StringDecryptor.decrypt(new byte[]{},
                    new byte[]{}), this.action)) {
                iterator = listeners.iterator();
                while (iterator.hasNext()) {
                    DispatchListener freeformListener = (DispatchListener) iterator.next();
                    freeformListener.onFirstAction();
                }
            } else if (RuntimeChecks.areEqual(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), this.action)) {
                iterator = listeners.iterator();
                while (iterator.hasNext()) {
                    DispatchListener freeformListener = (DispatchListener) iterator.next();
                    freeformListener.onSecondAction();
                }
            } else if (RuntimeChecks.areEqual(StringDecryptor.decrypt(new byte[]{},
                    new byte[]{}), this.action)) {
                iterator = listeners.iterator();
                while (iterator.hasNext()) {
                    DispatchListener freeformListener = (DispatchListener) iterator.next();
                    freeformListener.onThirdAction();
                }
            }
        }
    }

    public BroadcastDispatcher(Context context) {
        RuntimeChecks.checkParameterNotNull(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        this.context = context;
        // The list is created before the receiver is registered, so onReceive always has a list to
        // iterate.
        listeners = new ArrayList<>();
        // The filter must hold the same three actions that onReceive compares against. An action
        // added here without a matching branch there would be delivered and then ignored.
        IntentFilter filter = new IntentFilter();
        filter.addAction(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        filter.addAction(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        filter.addAction(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        receiver = new ActionReceiver();
        this.context.registerReceiver(receiver, filter);
    }

    /**
     * Each callback matches one action string in onReceive; the declaration order here is not the
     * order in which they are checked.
     */
    public interface DispatchListener {
        void onThirdAction();

        void onFirstAction();

        void onSecondAction();
    }
}
