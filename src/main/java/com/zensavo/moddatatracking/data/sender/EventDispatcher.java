/*
 * Contract for sending a batch of events, reporting each sent subset through onProgress and the
 * end of the batch through onFinished.
 */
package com.zensavo.moddatatracking.data.sender;

import com.zensavo.moddatatracking.data.beans.Event;

import java.util.List;

public interface EventDispatcher {

    interface DispatcherCallback {

        void onProgress(List<Event> events);

        void onFinished(List<Event> events);

    }

    void dispatchEvents(List<Event> events, DispatcherCallback callback);
}
