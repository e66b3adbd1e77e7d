package com.zensavo.moddatatracking.data;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.zensavo.moddatatracking.DataTrackingApi;
import com.zensavo.moddatatracking.DataTrackingModuleConfig;
import com.zensavo.moddatatracking.beans.events.AbsEvent;
import com.zensavo.moddatatracking.data.beans.Event;
import com.zensavo.moddatatracking.data.local.EventDataSource;
import com.zensavo.moddatatracking.data.local.EventLocalDataSource;
import com.zensavo.moddatatracking.data.sender.EventDispatcher;
import com.zensavo.moddatatracking.data.sender.EventDispatcherImpl;
import com.zensavo.moddatatracking.data.sender.SenderProviderImpl;
import com.zensavo.moddatatracking.utils.DataTrackingLogger;
import com.zensavo.moddatatracking.utils.DataTrackingPrefHelper;

import java.util.List;

public class EventRepositoryImpl implements EventRepository {

    /**
     * At most 30 stored events are read per send attempt.
     */
    private static final int MAXIMUM_EVENTS_TO_SEND = 30;
    /**
     * Outside debug mode fewer than 10 pending events are held back until more accumulate.
     */
    private static final int MINIMUM_EVENTS_TO_SEND = 10;
    private EventDataSource mEventDataSource;
    private Context mContext;
    /**
     * Guards against overlapping sends; it is set before the async read and every path of the
     * read, progress, delete success and delete failure clears it again.
     */
    private boolean mIsSendingBlocked = false;
    private EventDispatcher mEventDispatcher;
    private final DataTrackingPrefHelper mPrefHelper;

    public EventRepositoryImpl(Context context, DataTrackingModuleConfig config, DataTrackingPrefHelper prefHelper) {
        this.mContext = context;
        this.mPrefHelper = prefHelper;
        mEventDispatcher = new EventDispatcherImpl(new SenderProviderImpl(mContext, config));
        mEventDataSource = new EventLocalDataSource(context);
    }

    private void sendEvent(List<Event> events) {
        mEventDispatcher.dispatchEvents(events, new EventDispatcher.DispatcherCallback() {
            @Override
            public void onProgress(List<Event> events) {
                // Saves per-sender progress flags so a partly sent batch is retried only for the
                // senders still pending.
                mEventDataSource.updateEvents(events);
                mIsSendingBlocked = false;
            }

            @Override
            public void onFinished(List<Event> events) {
                removeEvents(events);
            }
        });
    }

    /**
     * Suppression d'un évenement dans la base de données suite a son envois complet des senders.
     *
     */
    private void removeEvents(final List<Event> events) {
        mEventDataSource.deleteEvent(events, new EventDataSource.EventCallback() {

            @Override
            public void onSuccess() {
                DataTrackingLogger.d(events.size() + " events has been deleted");
                mIsSendingBlocked = false;
            }

            @Override
            public void onFailure(Throwable throwable) {
                DataTrackingApi.getInstance().onErrorOccurred(throwable);
                DataTrackingLogger.e(throwable.getMessage());
                mIsSendingBlocked = false;
            }
        });
    }
    @Override
    public void onEventAdded(final AbsEvent event) {
        // Events whose params are null are stored even without tracking consent; all others need
        // isSendingEventAllowed.
        if (isSendingEventAllowed() || event.getParams() == null) {
            EventProvider eventProvider = new EventProvider(DataTrackingApi.getInstance().getModuleConfig());

            Event eventToSend = eventProvider.buildEvent(mContext, event);
            mEventDataSource.saveEvent(eventToSend, new EventDataSource.EventCallback() {

                @Override
                public void onSuccess() {
                    // Sending is only attempted after the save callback succeeds, so the new event
                    // can be part of the batch read next.
                    checkEventToSend();
                }

                @Override
                public void onFailure(Throwable throwable) {
                    DataTrackingApi.getInstance().onErrorOccurred(throwable);
                    DataTrackingLogger.e(throwable.getMessage());
                }
            });
        }
    }

    /**
     * vérification des conditions pour l'envois des évenement.
     */
    @Override
    public void checkEventToSend() {
        // On vérifie que les évènements peuvent être envoyé (si les autorisation ont été obtenu par
        // l'utilisateur)
        // On vérifie aussi qu'il ne soit pas déjà en cours d'envois.
        if (isSendingEventAllowed() && !mIsSendingBlocked && isNetworkAvailable()) {
            // Utilisé pour indiquer que l'on est en cours d'envois
            mIsSendingBlocked = true;
            // On récupères la liste des évènements non envoyé selon un nombre limit défini par une
            // constante.
            mEventDataSource.getEventFromLimitAsync(MAXIMUM_EVENTS_TO_SEND, new EventDataSource.EventListCallback<Event>() {
                @Override
                public void onSuccess(List<Event> eventList) {
                    // Si la liste d'évènement n'est pas vide
                    if (!eventList.isEmpty()) {
                        // Si le mode debug est désactivé et qu'il y a moins de 10 évènements à
                        // envoyer, on évite l'envois et l'on libère le verrou.
                        if (!DataTrackingApi.getInstance().getModuleConfig().isDebugModeEnabled() && eventList.size() < MINIMUM_EVENTS_TO_SEND) {
                            // Below the minimum batch size the lock is released without sending;
                            // the events stay stored for a later check.
                            mIsSendingBlocked = false;
                        } else {
                            //Sinon on envois les évènements.
                            sendEvent(eventList);
                        }
                    } else {
                        //Si la liste est vide, comme lors du départ on libère le verrou.
                        mIsSendingBlocked = false;
                    }
                }
            });
        }
    }

    @Override
    public void onApplicationBecomeBackground() {
        // Going to background triggers a send check so pending events are not left waiting for the
        // next added event.
        checkEventToSend();
    }

    /**
     * With flags enabled, any one of the three user flags allows sending; otherwise the single
     * tracking policy acceptance decides.
     */
    private boolean isSendingEventAllowed() {
        if (DataTrackingApi.getInstance().getModuleConfig().isFlagsEnabled()) {
            return mPrefHelper.getUserFlagAudience()
                    || mPrefHelper.getUserFlagCustom()
                    || mPrefHelper.getUserFlagAdvertising();
        } else {
            return mPrefHelper.getUserTrackingPolicyAcceptance();
        }
    }

    /**
     * No connectivity service or no active network both count as offline.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = null;
        if (connectivityManager != null) {
            activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        }
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
}
