/*
 * Assembles the outgoing Event for a tracked AbsEvent. It combines the event's own type and params
 * with values from the module configuration, the shared DataTrackingPrefHelper preferences and the
 * device. buildEvent is the only non-private entry point. It calls the private builders for
 * context, user and senders, and for flags when the configuration enables them, then stores each
 * result on a fresh Event. Preferences and configuration are read anew on every call, so changes
 * to them appear in the next event built.
 */
package com.zensavo.moddatatracking.data;

import android.content.Context;
import android.os.Build;

import com.zensavo.moddatatracking.DataTrackingModuleConfig;
import com.zensavo.moddatatracking.R;
import com.zensavo.moddatatracking.beans.events.AbsEvent;
import com.zensavo.moddatatracking.data.beans.Event;
import com.zensavo.moddatatracking.data.beans.EventContext;
import com.zensavo.moddatatracking.data.beans.EventFlags;
import com.zensavo.moddatatracking.data.beans.EventSender;
import com.zensavo.moddatatracking.data.beans.EventUser;
import com.zensavo.moddatatracking.data.sender.Sender;
import com.zensavo.moddatatracking.utils.DataTrackingPrefHelper;
import com.zensavo.moddatatracking.utils.DevicesUtils;
import com.zensavo.moddatatracking.utils.EventContextUtils;
import com.zensavo.moddatatracking.utils.EventUserUtils;
import com.zensavo.moddatatracking.utils.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * Création d'un objet évenement avec les éléments renseignés dans la configuration du module.
 */
public class EventProvider {

    /**
     * Configuration read on every build for language, market, locale and ssid, and for the debug,
     * Google Analytics and flags switches.
     */
    private DataTrackingModuleConfig mModuleConfig;

    /**
     * Package-private; EventRepositoryImpl creates a new provider for each added event, passing
     * the current module configuration.
     */
    EventProvider(DataTrackingModuleConfig dataTrackingModuleConfig) {
        this.mModuleConfig = dataTrackingModuleConfig;
    }


    /**
     * Création du contexte de l'évènement.
     *
     */
    private EventContext buildEventContext(Context context) {

        // Arguments follow the EventContext constructor order (version, language, market, locale,
        // model, OS version, platform, device type), which differs from the order of its fields.
        // The OS version is the numeric SDK level as a string, e.g. 29 becomes "29".
        return new EventContext(EventContextUtils.getApplicationVersion(context),
                mModuleConfig.getAppLanguage(),
                mModuleConfig.getAppMarket(),
                mModuleConfig.getLocale(),
                DevicesUtils.getDeviceName(),
                String.valueOf(Build.VERSION.SDK_INT),
                context.getString(R.string.platform_value),
                EventContextUtils.getDeviceType(context));
    }

    /**
     * Construction des data flags à partir des préférences enregistrées.
     */
    private EventFlags buildEventFlags() {
        // Each flag comes from the stored user preferences at call time, so an event records the
        // consent state at the moment it was built.
        return new EventFlags(
                DataTrackingPrefHelper.getInstance().getUserFlagAudience(),
                DataTrackingPrefHelper.getInstance().getUserFlagCustom(),
                DataTrackingPrefHelper.getInstance().getUserFlagAdvertising()
        );
    }

    /**
     * Si l'utilisateur est déconnecté, on lui créé un id anomyne.
     */
    private EventUser buildEventUser() {
        String userId = DataTrackingPrefHelper.getInstance().getUserId();
        String anonymousId = DataTrackingPrefHelper.getInstance().getAnonymousId();
        String rcuId = DataTrackingPrefHelper.getInstance().getRcuId();
        // A missing anonymous id is replaced by a fresh one from EventUserUtils before the user is
        // built.
        if (anonymousId == null) {
            anonymousId = EventUserUtils.buildNewAnonymousId();
        }
        // Only an empty, non-null user id is replaced by the anonymous user id; a null user id is
        // passed through unchanged.
        if (userId != null && userId.isEmpty()) {
            userId = StringUtils.getUserIdForAnonymous();
        }
        return new EventUser(userId, anonymousId, rcuId);
    }

    /**
     * The list always starts with SEBANA, then KIBANA in debug mode and GOOGLEANA when Google
     * Analytics is enabled. So it holds one to three senders, each created with its sent flag off.
     */
    private List<EventSender> buildEventSenders() {
        List<EventSender> senders = new ArrayList<>();
        // On ajoute le sebana sender.
        senders.add(new EventSender(Sender.Type.SEBANA));
        // Si l'on se trouve en mode debug, on peut ajouter le sender kibana.
        if (mModuleConfig.isDebugModeEnabled()) {
            senders.add(new EventSender(Sender.Type.KIBANA));
        }
        // Si Google analytics est activé, on ajoute son sender.
        if (mModuleConfig.isGoogleAnalyticsEnabled()) {
            senders.add(new EventSender(Sender.Type.GOOGLEANA));
        }
        return senders;
    }


    /**
     * Construction d'un évènement.
     *
     */
    Event buildEvent(Context context, AbsEvent event) {
        // Each call produces a new Event with a random UUID as its id, so building twice from the
        // same AbsEvent yields two distinct events.
        Event eventToBuild = new Event();

        eventToBuild.setEventId(UUID.randomUUID().toString());
        eventToBuild.setEventType(event.getType());
        eventToBuild.setEventParams(event.getParams());
        eventToBuild.setContext(buildEventContext(context));
        eventToBuild.setUser(buildEventUser());
        // The date is taken when the Event is built, not when the AbsEvent was created.
        eventToBuild.setEventDate(EventContextUtils.getFormattedDate(new Date()));
        // The library version is a fixed literal written into every event.
        eventToBuild.setLibVersion("12.2.0");
        eventToBuild.setSsid(mModuleConfig.getSsid());
        eventToBuild.setSenders(buildEventSenders());
        // Without flags enabled the Event keeps null flags, which Event.transformEventToEventRealm
        // skips when saving.
        if (mModuleConfig.isFlagsEnabled()) {
            eventToBuild.setFlags(buildEventFlags());
        }
        return eventToBuild;

    }

}
