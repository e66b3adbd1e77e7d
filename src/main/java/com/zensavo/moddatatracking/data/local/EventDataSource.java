package com.zensavo.moddatatracking.data.local;

import com.zensavo.moddatatracking.data.beans.Event;

import java.util.List;

/**
 * This is the storage contract for events waiting to be sent; the Realm-backed implementation
 * posts each call to the main thread.
 */
public interface EventDataSource {

    /**
     * Callback used to know if our operation has been done or not
     */
    interface EventCallback {
        /**
         * This event is called when the operation has been done with success
         */
        void onSuccess();

        /**
         * This event is called when the operation didn't success
         *
         * @param e The cause of this error
         */
        void onFailure(Throwable e);
    }

    /**
     * This is our generic interface to get an event list
     *
     * @param <T> The type of the event
     */
    interface EventListCallback<T> {
        /**
         * Called when the loading is done
         *
         * @param events The event list
         */
        void onSuccess(List<T> events);
    }

    /**
     * This method saved an event entity
     *
     * @param event         the event
     * @param eventCallback callback to notify that everything is fine
     */
    /* asynchronous */
    void saveEvent(Event event, EventCallback eventCallback);

    /**
     * This method is used to get the saved events, at most limit of them
     *
     * @param limit             The maximum number of events
     * @param eventListCallback The result callback
     */
    /* asynchronous */
    void getEventFromLimitAsync(int limit, EventListCallback<Event> eventListCallback);

    /**
     * Update the database
     *
     * @param events : events to update
     */
    /* asynchronous */
    void updateEvents(List<Event> events);

    /**
     * This method allows to delete the event list which has been successfully sent
     *
     * @param sentEvents The event list sent
     * @param callback   The callback on success or failed
     */
    void deleteEvent(List<Event> sentEvents, EventCallback callback);

    /**
     * Delete all the saved event, if some event hasn't been send , they are also deleted
     *
     * @param eventCallback The result reporter
     */
    /* asynchronous */
    void deleteAllEventAsync(EventCallback eventCallback);
}
