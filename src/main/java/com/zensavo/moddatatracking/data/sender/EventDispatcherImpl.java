/*
 * Sends a batch of events to every sender type, giving each sender only the events whose entry for
 * its type is not yet flagged. dispatchEvents rebuilds the shared sender map, then for each type
 * either sends the filtered events or drops the type at once. Each outcome of a send removes its
 * type from the map, and the call that empties the map fires onFinished with the whole original
 * list. Only a successful send flags events, so events from a failed send stay unflagged and are
 * picked again by a later dispatch.
 */
package com.zensavo.moddatatracking.data.sender;

import com.zensavo.moddatatracking.DataTrackingApi;
import com.zensavo.moddatatracking.data.beans.Event;
import com.zensavo.moddatatracking.data.beans.EventSender;
import com.zensavo.moddatatracking.utils.DataTrackingLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

public class EventDispatcherImpl implements EventDispatcher {

    /**
     * Senders still waiting for an outcome in the current dispatch; replaced on every
     * dispatchEvents call and emptied by removeSender.
     */
    private Map<Sender.Type, Sender> mSenders;
    private SenderProviderImpl mSenderProvider;

    public EventDispatcherImpl(SenderProviderImpl senderProvider) {
        mSenderProvider = senderProvider;
    }

    @Override
    public void dispatchEvents(List<Event> events, DispatcherCallback
            callback) {
        // Resets mSenders to all three types, so each dispatch starts with every sender pending.
        buildSender();

        // Iterates a copy because removeSender, called directly in the else branch below, removes
        // entries from mSenders while the loop runs.
        Map<Sender.Type, Sender> copy = new HashMap<>(mSenders);
        for (Map.Entry<Sender.Type, Sender> entry : copy.entrySet()) {
            Sender sender = entry.getValue();

            final Sender.Type senderType = entry.getKey();
            // Example: an event whose SEBANA entry is flagged and whose KIBANA entry is not goes
            // only into the KIBANA list, so the SEBANA list may come out empty.
            final List<Event> eventList = checkEventByType(senderType, events);

            DataTrackingLogger.d("Events are going to be sent to sender = [" + senderType + "]," +
                    " number of events = [" + eventList.size() + "]");

            if (!eventList.isEmpty()) {
                sender.sendEvent(eventList, new Sender.SenderCallback<List<Event>>() {

                    @Override
                    public void onResponse(List<Event> eventList, Response<Void>
                            response) {

                        DataTrackingLogger.d("Events sent to sender = [" + senderType + "]");
                        // Flags the sent events for this type before onProgress, so the callback
                        // already sees them as sent.
                        validateEventSender(senderType, eventList);
                        callback.onProgress(eventList);
                        removeSender(senderType, events, callback);
                    }

                    @Override
                    public void onErrorReceived(Response<Void> response) {
                        DataTrackingLogger.e("Fail to send events to sender = [" + senderType +
                                "]");
                        DataTrackingApi.getInstance().onErrorOccurredOnSender(response, senderType
                                .name());

                        removeSender(senderType, events, callback);
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        DataTrackingLogger.e("Fail to send events to sender = [" + senderType +
                                "]", throwable);
                        DataTrackingApi.getInstance().onErrorOccurredOnSender(throwable,
                                senderType.name());

                        removeSender(senderType, events, callback);
                    }
                });
            } else {
                // A type with nothing to send still counts as done, so onFinished can fire even
                // when no send happens at all.
                removeSender(senderType, events, callback);
            }
        }

    }

    /**
     * Removes a finished type; whichever outcome removes the last one calls onFinished with the
     * original, now partly flagged, events.
     */
    private void removeSender(Sender.Type type, List<Event> events,
            DispatcherCallback callback) {
        mSenders.remove(type);

        if (mSenders.isEmpty()) {
            callback.onFinished(events);
        }
    }

    @SuppressWarnings("PMD")
    private void buildSender() {
        mSenders = new LinkedHashMap<>();

        mSenders.put(Sender.Type.SEBANA, mSenderProvider.createSender(Sender.Type.SEBANA));
        mSenders.put(Sender.Type.KIBANA, mSenderProvider.createSender(Sender.Type.KIBANA));
        mSenders.put(Sender.Type.GOOGLEANA, mSenderProvider.createSender(Sender.Type.GOOGLEANA));
    }

    /**
     * An event is added once per unflagged EventSender entry of this type, so two such entries add
     * it twice; events with no matching entry are left out.
     */
    private List<Event> checkEventByType(Sender.Type type, List<Event> events) {

        List<Event> eventsToSend = new ArrayList<>();

        for (Event event : events) {

            List<EventSender> eventSenders = event.getSenders();

            for (EventSender sender : eventSenders) {

                if (sender.getSenderType().equals(type) && !sender.isFlagOn()) {

                    eventsToSend.add(event);
                }
            }

        }

        return eventsToSend;
    }

    /**
     * Sets the flag on every entry of this type in the given events, whether or not it was set
     * before, and returns the same list.
     */
    private List<Event> validateEventSender(Sender.Type type, List<Event> events) {

        // Marks the events as sent for the given sender type
        for (Event event : events) {

            List<EventSender> eventSenders = event.getSenders();

            for (EventSender sender : eventSenders) {

                if (sender.getSenderType().equals(type)) {

                    sender.setFlagOn(true);
                }
            }
        }

        return events;
    }
}
