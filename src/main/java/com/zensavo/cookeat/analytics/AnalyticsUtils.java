package com.zensavo.cookeat.analytics;

import android.text.TextUtils;
import android.util.LongSparseArray;

import com.zensavo.cookeat.addons.companion.CompanionAppliance;
import com.zensavo.cookeat.addons.optigrill.ble.beans.OptiGrill;
import com.zensavo.cookeat.analytics.events.AppBecomeActiveEvent;
import com.zensavo.cookeat.analytics.events.ApplianceConnectEvent;
import com.zensavo.cookeat.analytics.events.ApplianceDisconnectEvent;
import com.zensavo.cookeat.analytics.events.InspirationBlockDailyTipCardEvent;
import com.zensavo.cookeat.analytics.events.InspirationBlockRecommendationCardEvent;
import com.zensavo.cookeat.analytics.events.InspirationBlockShowRecommendationEvent;
import com.zensavo.cookeat.analytics.events.InspirationBlockSuggestionCardEvent;
import com.zensavo.cookeat.analytics.events.RecommendationTouchedEvent;
import com.zensavo.cookeat.recipe.AbsBleConnectionHolder;
import com.zensavo.cookeat.utils.CookeatApplicationLifecycle;
import com.zensavo.gsmodappliance.api.ApplianceApi;
import com.zensavo.gsmodappliance.data.model.appliance.UserAppliance;
import com.zensavo.gsmodappliance.data.model.appliance.UserKitchenware;
import com.zensavo.gsmodappliance.data.model.kitchenware.Kitchenware;
import com.zensavo.modble.beans.GSBleAppliance;
import com.zensavo.modeventcollector.GSEventCollector;
import com.zensavo.modeventcollector.events.GSPageLoadEvent;
import com.zensavo.modrecipes.api.beans.get.RecipesRecipe;
import com.zensavo.modrecipes.api.beans.get.RecipesStep;
import com.zensavo.modrecipes.ui.analytics.events.RecipeBakingEvent;
import com.zensavo.modrecipes.ui.recipe.sbs.addon.AbsAddon;
import com.zensavo.modrecipes.ui.recipe.sbs.addon.AddonManager;
import com.zensavo.modrecipes.ui.recipe.sbs.addon.connectionholder.ConnectionHolder;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

/**
 * Util class to send Analytics events
 */
public class AnalyticsUtils {

    /**
     * Prefixes for appliance names used for appliance events
     */
    private static final String BAKING_EVENT_COMPANION_PREFIX = "COM_";
    /**
     * Each prefix is joined to the raw state number, e.g. "COO_" and state 12 give the baking
     * state "COO_12".
     */
    private static final String BAKING_EVENT_COOKEO_PREFIX = "COO_";
    private static final String BAKING_EVENT_ACTIFRY_PREFIX = "ACT_";
    private static final String BAKING_EVENT_OPTIGRILL_PREFIX = "OPG_";

    /**
     * Enum used to get the connection state of an appliance.
     */
    private enum ConnectionEventType {
        CONNECTED, DISCONNECTED
    }

    /**
     * Map used to handle connection states of the different paired appliance.
     */
    private static final LongSparseArray<Boolean> sBleApplianceStateMap = new LongSparseArray<>();

    /**
     * Sets of appliance states used for an appliance event.
     */
    private static HashSet<Integer> sCookeoLoggableStates = new HashSet<>();

    static {
        // Only these Cookeo state numbers produce baking events; any other state is dropped
        // silently.
        sCookeoLoggableStates.addAll(
                Arrays.asList(
                        1, 2, 3, 4, 5, 6, 7, 8, 9, 10,
                        11, 12, 13, 14, 15, 16, 17, 18, 19, 20,
                        21, 22, 23, 24, 25, 26, 27,
                        36, 37, 60, 66, 83
                )
        );
    }

    private static HashSet<Integer> sActifryLoggableStates = new HashSet<>();

    static {
        // Actifry loggable states are 0 through 7 inclusive.
        sActifryLoggableStates.addAll(
                Arrays.asList(
                        0, 1, 2, 3, 4, 5, 6, 7
                )
        );
    }

    private static HashSet<Integer> sCompanionLoggableStates = new HashSet<>();

    static {
        // Companion states are read from the appliance enum, so the set follows its int values.
        sCompanionLoggableStates.addAll(
                Arrays.asList(
                        CompanionAppliance.CompanionState.SETTING.getIntValue(),
                        CompanionAppliance.CompanionState.MANUAL.getIntValue(),
                        CompanionAppliance.CompanionState.PROGRAM.getIntValue(),
                        CompanionAppliance.CompanionState.PROGCONNECT.getIntValue(),
                        CompanionAppliance.CompanionState.KEEP_WARM.getIntValue(),
                        CompanionAppliance.CompanionState.FAILURE.getIntValue()
                )
        );
    }

    private static HashSet<Integer> sOptiGrillLoggableStates = new HashSet<>();

    static {
        sOptiGrillLoggableStates.addAll(
                Arrays.asList(
                        OptiGrill.ApplianceStateForDataTracking.CALIBRATION.getIntValue(),
                        OptiGrill.ApplianceStateForDataTracking.COOKING.getIntValue(),
                        OptiGrill.ApplianceStateForDataTracking.DEFAULT.getIntValue(),
                        OptiGrill.ApplianceStateForDataTracking.KEEP_WARM.getIntValue(),
                        OptiGrill.ApplianceStateForDataTracking.MANUAL_COOKING.getIntValue(),
                        OptiGrill.ApplianceStateForDataTracking.PAIRING.getIntValue(),
                        OptiGrill.ApplianceStateForDataTracking.PREHEATING.getIntValue(),
                        OptiGrill.ApplianceStateForDataTracking.SETTINGS.getIntValue(),
                        OptiGrill.ApplianceStateForDataTracking.STAND_BY.getIntValue(),
                        OptiGrill.ApplianceStateForDataTracking.WAITING_FOR_FOOD.getIntValue()
                )
        );
    }

    /**
     * Builds an {@link AppBecomeActiveEvent} using the lifecycle state of the app.
     * Note that this method will send an event only in the case of an app start ({@link AppBecomeActiveEvent.LaunchMode#FROM_SCRATCH})
     * or from background ({@link AppBecomeActiveEvent.LaunchMode#FROM_BACKGROUND})
     */
    public static void sendAppBecomeActiveEvent(CookeatApplicationLifecycle.State state) {
        // Only UNKNOWN, meaning a fresh start, and BACKGROUND lead to an event; every other state
        // leaves mode null and sends nothing.
        AppBecomeActiveEvent.LaunchMode mode = null;
        if (state == CookeatApplicationLifecycle.State.UNKNOWN) {
            mode = AppBecomeActiveEvent.LaunchMode.FROM_SCRATCH;
        } else if (state == CookeatApplicationLifecycle.State.BACKGROUND) {
            mode = AppBecomeActiveEvent.LaunchMode.FROM_BACKGROUND;
        }

        if (mode != null) {
            CookeatEventCollector.getInstance().collectEvent(new AppBecomeActiveEvent(mode));
        }
    }

    /**
     * Sends an {@link ApplianceConnectEvent} for the given appliance as a connected appliance, if the appliance wasn't already connected.
     *
     * @param appliance the appliance that connected
     */
    public static void sendApplianceConnectedEvent(GSBleAppliance appliance) {
        // The check and the update share one lock, so two concurrent connect calls for the same
        // appliance send only one event.
        synchronized (sBleApplianceStateMap) {
            // An event is sent only if:
            // - The appliance was not ready
            if (!isApplianceReady(appliance)) {
                sendApplianceConnectionEvent(appliance, ConnectionEventType.CONNECTED);
            }
            // The appliance is marked connected even when no event was sent, so repeated connects
            // stay silent until a disconnect.
            sBleApplianceStateMap.put(appliance.getSeqNum(), true);
        }
    }

    /**
     * Sends an {@link ApplianceDisconnectEvent} for the given appliance as a disconnected one, if the appliance wasn't already disconnected.
     *
     * @param appliance the appliance that disconnected
     */
    public static void sendApplianceDisconnectedEvent(GSBleAppliance appliance) {
        synchronized (sBleApplianceStateMap) {
            // An event is sent only if:
            // - The appliance was ready
            if (isApplianceReady(appliance)) {
                sendApplianceConnectionEvent(appliance, ConnectionEventType.DISCONNECTED);
            }
            // An appliance never seen before is stored as false here without any event being sent.
            sBleApplianceStateMap.put(appliance.getSeqNum(), false);
        }
    }

    /**
     * Sends an {@link ApplianceConnectEvent} if the given kitchen weighing scale wasn't already connected.
     *
     * @param kitchenScale the kitchen scale that connected
     */
    public static void sendKitchenwareConnectedEvent(GSBleAppliance kitchenScale) {
        synchronized (sBleApplianceStateMap) {
            // An event is sent only if:
            // - The kitchen weighing scale was not ready
            if (!isApplianceReady(kitchenScale)) {
                sendKitchenwareConnectionEvent(ConnectionEventType.CONNECTED);
            }
            // Kitchen scales share the same map as appliances, so a scale and an appliance with
            // the same sequence number would share one state.
            sBleApplianceStateMap.put(kitchenScale.getSeqNum(), true);
        }
    }

    /**
     * Sends an {@link ApplianceDisconnectEvent} if the given kitchen weighing scale wasn't already disconnected.
     *
     * @param kitchenScale the kitchen scale that disconnected
     */
    public static void sendKitchenwareDisconnectedEvent(GSBleAppliance kitchenScale) {
        synchronized (sBleApplianceStateMap) {
            // An event is sent only if:
            // - The kitchen weighing scale was ready
            if (isApplianceReady(kitchenScale)) {
                sendKitchenwareConnectionEvent(ConnectionEventType.DISCONNECTED);
            }
            sBleApplianceStateMap.put(kitchenScale.getSeqNum(), false);
        }
    }

    /**
     * @return true if the given appliance is marked as connected in the map, false otherwise
     */
    private static boolean isApplianceReady(GSBleAppliance appliance) {
        Boolean isReady = sBleApplianceStateMap.get(appliance.getSeqNum());
        // A null lookup, for a sequence number never stored, is read as not ready.
        return isReady != null && isReady;
    }

    /**
     * Tracks an appliance connection for an appliance that does not come from the kitchenware.
     *
     * @param appliance The appliance to track the connection for.
     * @param type      The type of connection event.
     */
    private static void sendApplianceConnectionEvent(GSBleAppliance appliance, ConnectionEventType type) {
        // The appliance is found thanks to its domain which is found thanks to its service UUID.
        String domain = getApplianceDomainFromAddon(appliance);
        // No registered addon matches this appliance's service UUID, so no event is sent.
        if (domain != null) {
            List<UserAppliance> appliances = ApplianceApi.getInstance().getUserAppliancesFromDomain(domain);
            if (!appliances.isEmpty()) {
                // Only the first user appliance in the domain is reported, even if the user owns
                // several.
                String applianceId = appliances.get(0).getAppliance().getId();
                sendApplianceConnectionEvent(applianceId, type, ApplianceConnectEvent.EventApplianceType.APPLIANCE);
            }
        }
    }

    /**
     * The appliance type is set only on connect events; disconnect events carry just the id.
     */
    private static void sendApplianceConnectionEvent(String applianceId, ConnectionEventType type, ApplianceConnectEvent.EventApplianceType eventApplianceType) {
        switch (type) {
            case CONNECTED:
                ApplianceConnectEvent connectEvent = new ApplianceConnectEvent();
                connectEvent.setApplianceId(applianceId);
                connectEvent.setApplianceType(eventApplianceType);
                CookeatEventCollector.getInstance().collectEvent(connectEvent);
                break;
            case DISCONNECTED:
                ApplianceDisconnectEvent disconnectEvent = new ApplianceDisconnectEvent();
                disconnectEvent.setApplianceId(applianceId);
                CookeatEventCollector.getInstance().collectEvent(disconnectEvent);
                break;
            default:
                // Do nothing
                break;
        }
    }

    /**
     * Tracks an appliance connection for a kitchen weighing scale that comes from the kitchen ware.
     *
     * @param type The type of connection event.
     */
    private static void sendKitchenwareConnectionEvent(ConnectionEventType type) {
        // The kitchen weighing scale is the first user kitchenware known as a kitchen scale.
        List<UserKitchenware> userKitchenware = ApplianceApi.getInstance().getUserKitchenware();
        // The first kitchenware that resolves to a kitchen scale is reported and the loop stops;
        // if none matches, nothing is sent.
        if (!userKitchenware.isEmpty()) {
            for (UserKitchenware kw : userKitchenware) {
                Kitchenware kitchenware = ApplianceApi.getInstance().getKitchenwareByKey(kw.getKitchenwareId(), kw.getApplianceGroup());
                if (kitchenware != null && kitchenware.isKitchenScale()) {
                    String kwId = kw.getKitchenwareId();
                    sendApplianceConnectionEvent(kwId, type, ApplianceConnectEvent.EventApplianceType.KITCHENWARE);
                    return;
                }
            }
        }
    }

    /**
     * @param applianceFromBLE the appliance coming from BLE
     * @return the domain declared in the {@link AbsAddon#getDomain()} method if its {@link com.zensavo.cookeat.recipe.AbsBleConnectionHolder#getBleAppliance()}
     * matches the one passed in the parameter.
     */
    private static String getApplianceDomainFromAddon(GSBleAppliance applianceFromBLE) {
        String result = null;
        for (AbsAddon addon : AddonManager.getInstance().getRegisteredAddons()) {
            ConnectionHolder holder = addon.getConnectionHolder();
            if (holder instanceof AbsBleConnectionHolder) {
                AbsBleConnectionHolder bleHolder = (AbsBleConnectionHolder) holder;
                // Matching is by service UUID only, so the first addon sharing the UUID wins.
                if (applianceFromBLE.getBleProtocol().getApplianceServiceUuid().equals(bleHolder.getBleAppliance().getBleProtocol().getApplianceServiceUuid())) {
                    result = addon.getDomain();
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Sends a baking event for an active appliance state according to the given parameters.
     */
    public static void sendApplianceBakingEvent(RecipesRecipe recipe, final int stepIndex, final int applianceState, final String programKey) {
        // A null recipe or an out-of-range index is ignored without error. The step order is
        // zero-based, taken from stepIndex.
        if (recipe != null && stepIndex >= 0 && stepIndex < recipe.getSteps().size()) {
            String prefix = getEventPrefix(applianceState, programKey);

            GSEventCollector collector = CookeatEventCollector.getInstance();
            RecipesStep step = recipe.getSteps().get(stepIndex);
            // A null prefix means the program is unknown or the state is not loggable; the event
            // is skipped.
            if (collector != null && !TextUtils.isEmpty(prefix) && step != null) {
                RecipeBakingEvent recipeEvent = new RecipeBakingEvent();
                recipeEvent.setElementId(recipe.getFunctionalId());
                recipeEvent.setStepOrder(String.valueOf(stepIndex));
                recipeEvent.setBakingState(prefix + applianceState);

                collector.collectEvent(recipeEvent);
            }
        }
    }

    /**
     * Sends a manual baking event for an active appliance state according to the given parameters.
     */
    public static void sendApplianceManualBakingEvent(final int applianceState, final String programKey) {
        // Same filtering as the recipe baking event, but no recipe or step data is attached.
        String prefix = getEventPrefix(applianceState, programKey);
        GSEventCollector collector = CookeatEventCollector.getInstance();
        if (collector != null && !TextUtils.isEmpty(prefix)) {
            RecipeBakingEvent recipeEvent = new RecipeBakingEvent();
            recipeEvent.handleManualMode(prefix + applianceState);

            collector.collectEvent(recipeEvent);
        }
    }

    /**
     * Returns the event prefix of the given program key if the appliance state is a loggable state, null otherwise.
     */
    private static String getEventPrefix(int applianceState, String programKey) {
        int mappingIndex;

        // A null programKey throws NullPointerException, because a switch on a String dereferences
        // it.
        switch (programKey) {
            case "PRO_COO":
                // Index values only pick the loggable set and the prefix in the next switch; they
                // have no other meaning.
                mappingIndex = 1;
                break;

            case "PRO_COM":
                mappingIndex = 0;
                break;

            case "PRO_ACT":
                mappingIndex = 2;
                break;

            case "PRO_OPG":
                mappingIndex = 3;
                break;

            default:
                mappingIndex = -1;
        }

        // An unknown program and a known program with an unlisted state both return null.
        switch (mappingIndex) {
            case 0:
                if (isCompanionLoggableState(applianceState)) {
                    return BAKING_EVENT_COMPANION_PREFIX;
                }
                break;
            case 1:
                if (isCookeoLoggableState(applianceState)) {
                    return BAKING_EVENT_COOKEO_PREFIX;
                }
                break;
            case 2:
                if (isActifryLoggableState(applianceState)) {
                    return BAKING_EVENT_ACTIFRY_PREFIX;
                }
                break;
            case 3:
                if (isOptiGrillLoggableState(applianceState)) {
                    return BAKING_EVENT_OPTIGRILL_PREFIX;
                }
                break;
            default:
                return null;
        }
        return null;
    }

    public static boolean isCookeoLoggableState(int state) {
        return sCookeoLoggableStates.contains(state);
    }

    public static boolean isCompanionLoggableState(int state) {
        return sCompanionLoggableStates.contains(state);
    }

    public static boolean isActifryLoggableState(int state) {
        return sActifryLoggableStates.contains(state);
    }

    public static boolean isOptiGrillLoggableState(int state) {
        return sOptiGrillLoggableStates.contains(state);
    }

    public static void sendInspirationBlockSuggestionCardEvent() {
        GSEventCollector collector = CookeatEventCollector.getInstance();
        if (collector != null) {
            InspirationBlockSuggestionCardEvent suggestionCardEvent = new InspirationBlockSuggestionCardEvent();
            collector.collectEvent(suggestionCardEvent);
        }
    }

    public static void sendInspirationBlockDailyCardEvent() {
        GSEventCollector collector = CookeatEventCollector.getInstance();
        if (collector != null) {
            InspirationBlockDailyTipCardEvent tipCardEvent = new InspirationBlockDailyTipCardEvent();
            collector.collectEvent(tipCardEvent);
        }
    }

    public static void sendInspirationBlockRecommendationCardEvent(String category, String elementType, String elementId, Boolean isFavorite, int recommendedElementIndex, int recommendationRequestIndex, String source) {
        GSEventCollector collector = CookeatEventCollector.getInstance();
        if (collector != null) {
            InspirationBlockRecommendationCardEvent recommendationCardEvent = new InspirationBlockRecommendationCardEvent(category, elementType, elementId, isFavorite, recommendedElementIndex, recommendationRequestIndex, source);
            collector.collectEvent(recommendationCardEvent);
        }
    }

    public static void sendInspirationBlockShowRecommendationEvent(String category, String elementType, String elementId, Boolean isFavorite) {
        GSEventCollector collector = CookeatEventCollector.getInstance();
        if (collector != null) {
            InspirationBlockShowRecommendationEvent showRecommendationEvent = new InspirationBlockShowRecommendationEvent(category, elementType, elementId, isFavorite);
            collector.collectEvent(showRecommendationEvent);
        }
    }

    /**
     * The event is built before the null check, but it is only sent when a collector exists.
     */
    public static void sendHomeNewsEvent(String newsTitle, String newsUrl) {
        GSEventCollector collector = CookeatEventCollector.getInstance();

        GSPageLoadEvent homeNewsEvent = new GSPageLoadEvent(
                AnalyticsConstants.SECTION_LABEL_HOME,
                AnalyticsConstants.ELEMENT_TYPE_HOME_NEWS,
                newsTitle,
                newsUrl
        );

        if (collector != null) {
            collector.collectPageLoad(homeNewsEvent);
        }
    }

    public static void sendLoginIncitementEvent() {
        RecommendationTouchedEvent event = new RecommendationTouchedEvent(RecommendationTouchedEvent.Incitement.LOGIN);
        // Unlike the other senders, this one has no null check on the collector.
        CookeatEventCollector.getInstance().collectEvent(event);
    }

    public static void sendCustomizationCookieIncitementEvent() {
        RecommendationTouchedEvent event = new RecommendationTouchedEvent(RecommendationTouchedEvent.Incitement.CUSTOMIZATION);
        CookeatEventCollector.getInstance().collectEvent(event);
    }
}
