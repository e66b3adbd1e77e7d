/*
 * Contract for one analytics destination. sendEvent reports a batch through the callback as a
 * success with the sent list, an error response, or a thrown failure.
 */
package com.zensavo.moddatatracking.data.sender;

import com.zensavo.moddatatracking.data.beans.Event;

import java.util.List;

import retrofit2.Response;

public interface Sender {

    enum Type {
        SEBANA,
        KIBANA,
        GOOGLEANA
    }

    interface SenderCallback<T> {
        void onResponse(T object, Response<Void> response);
        void onErrorReceived(Response<Void> response);
        void onFailure(Throwable throwable);
    }

    void sendEvent(List<Event> eventList, SenderCallback<List<Event>> callback);

    Type getType();

}
