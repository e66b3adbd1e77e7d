package com.zensavo.moddatatracking;

import android.content.Context;

import com.zensavo.moddatatracking.beans.events.AbsEvent;
import com.zensavo.moddatatracking.beans.events.appliance.EventApplianceSynchronization;
import com.zensavo.moddatatracking.beans.events.favorites.EventUpdateFavoriteRecipe;
import com.zensavo.moddatatracking.beans.events.feedback.ButtonTouchInside;
import com.zensavo.moddatatracking.beans.events.feedback.DisplayElement;
import com.zensavo.moddatatracking.beans.events.navigation.EventAppBecomeActive;
import com.zensavo.moddatatracking.beans.events.recipe.EventAddRecipe;
import com.zensavo.moddatatracking.beans.events.recipe.EventCookingTime;
import com.zensavo.moddatatracking.beans.events.recipe.EventDeleteComment;
import com.zensavo.moddatatracking.beans.events.recipe.EventEditComment;
import com.zensavo.moddatatracking.beans.events.recipe.EventGetRecipePack;
import com.zensavo.moddatatracking.beans.events.user.EventLostPassword;
import com.zensavo.moddatatracking.beans.events.user.EventMobileLogin;
import com.zensavo.moddatatracking.beans.events.user.EventMobileLogout;
import com.zensavo.moddatatracking.data.EventRepository;
import com.zensavo.moddatatracking.data.EventRepositoryImpl;
import com.zensavo.moddatatracking.utils.DataTrackingException;
import com.zensavo.moddatatracking.utils.DataTrackingLogger;
import com.zensavo.moddatatracking.utils.DataTrackingPrefHelper;

import java.util.UUID;

import retrofit2.Response;

/**
 * Public API to use the library. Allow request to the top API or SDK.
 */
public class DataTrackingApi {

    /**
     * Version number of the lib.
     */
    public static final String LIB_VERSION = "12.2.0";

    /**
     * A Contract to implements in order to be OnError capable
     */
    public interface ErrorCallBack {
        void onErrorOccurred(Exception e);
    }

    /**
     * Set once by initialize and never cleared afterwards.
     */
    private static DataTrackingApi sInstance;
    private final ModuleConfigService mModuleConfigService;
    private EventRepository mEventRepositoryInterface;
    private ErrorCallBack mErrorCallBack;
    private Context mContext;

    private DataTrackingApi(Context context,
                            DataTrackingModuleConfig dataTrackingModuleConfig) {
        mContext = context;
        DataTrackingPrefHelper.initialize(mContext);
        // DataTrackingPrefHelper has to be initialized before getInstance is called on it here.
        mModuleConfigService = new ModuleConfigServiceImpl(dataTrackingModuleConfig, DataTrackingPrefHelper.getInstance());
        // Runs last, because the repository is built from the module config that was created on
        // the line above.
        initRepository(context);
    }

    /**
     * Initialize the {@link DataTrackingApi}.
     * Only the first call creates the instance; later calls are ignored.
     *
     * @param context                the context (must not be null)
     * @param dataTrackingModuleConfig the configuration of the library
     */
    public static void initialize(Context context,
                                  DataTrackingModuleConfig dataTrackingModuleConfig) {
        // Not synchronized, unlike getInstance, so two threads calling at the same moment could
        // each build an instance. Later calls ignore the new config; use updateConfig to change
        // it.
        if (sInstance == null) {
            sInstance = new DataTrackingApi(context, dataTrackingModuleConfig);
        }
    }

    /**
     * Singleton for {@link DataTrackingApi}.
     *
     * @return an instance of {@link DataTrackingApi}
     * @throws IllegalStateException if the {@link DataTrackingApi} was not initialized
     */
    public static synchronized DataTrackingApi getInstance() {
        if (sInstance == null) {
            throw new IllegalStateException("Impossible to get the sInstance. This class must be initialized before");
        }
        return sInstance;
    }

    /**
     * Generate a random UUID string
     *
     * @return random UUID
     */
    public static String generateUuid() {
        return UUID.randomUUID().toString();
    }

    /**
     * Allow to update the global configuration of the SDK and its components.
     *
     * @param mDataTrackingModuleConfig the configuration of the library.
     */
    public void updateConfig(DataTrackingModuleConfig mDataTrackingModuleConfig) {
        mModuleConfigService.updateModuleConfig(mDataTrackingModuleConfig);
    }

    private void initRepository(Context context) {
        mEventRepositoryInterface = new EventRepositoryImpl(context,
                mModuleConfigService.getModuleConfig(),
                DataTrackingPrefHelper.getInstance());
    }

    public void setChuckInspectorEnable(boolean enable) {
        mModuleConfigService.setChuckEnable(enable);
        // The repository takes a snapshot of the config when it is built, so it is rebuilt for the
        // change to take effect.
        initRepository(mContext);
    }

    public void setDebugModeEnable(boolean enable) {
        mModuleConfigService.setDebugModeEnable(enable);
        // The repository is rebuilt for the same reason as in setChuckInspectorEnable.
        initRepository(mContext);
    }

    /**
     * Set the user tracking policy approval.
     *
     * @param hasApprovedTrackingPolicy true if the user allowed this application to access to its
     *                                  tracking information, otherwise not.
     */
    public void userDidAcceptTrackingPolicy(Boolean hasApprovedTrackingPolicy) {
        mModuleConfigService.onUserTrackingPolicyChanged(hasApprovedTrackingPolicy);
        // Consent changes can release or block events that are queued, so the queue is checked
        // again right away.
        mEventRepositoryInterface.checkEventToSend();
    }

    /**
     * Set the user flag audience approval.
     *
     * @param hasApprovedFlagAudience true if the user allowed this application to access to its
     *                                tracking information about the audience, otherwise not.
     */
    public void userDidAcceptFlagAudience(Boolean hasApprovedFlagAudience) {
        mModuleConfigService.onUserFlagAudienceChanged(hasApprovedFlagAudience);
        mEventRepositoryInterface.checkEventToSend();
    }

    /**
     * Set the user flag custom approval.
     *
     * @param hasApprovedFlagCustom true if the user allowed this application to access to his
     *                              tracking information, otherwise not.
     */
    public void userDidAcceptFlagCustom(Boolean hasApprovedFlagCustom) {
        mModuleConfigService.onUserFlagCustomChanged(hasApprovedFlagCustom);
        mEventRepositoryInterface.checkEventToSend();
    }

    /**
     * Set the user flag advertising approval.
     *
     * @param hasApprovedFlagAdvertising true if the user allowed this application to access to his
     *                                   tracking information, otherwise not.
     */
    public void userDidAcceptFlagAdvertising(Boolean hasApprovedFlagAdvertising) {
        mModuleConfigService.onUserFlagAdvertisingChanged(hasApprovedFlagAdvertising);
        mEventRepositoryInterface.checkEventToSend();
    }

    /**
     * Set the language and market of the user.
     *
     * @param lang   two-letter code of the user ISO_639-1 language
     * @param market two-letter code of the user ISO-3166-1 region
     *
     */
    public void onLangAndMarketChanged(String lang, String market) {
        mModuleConfigService.onLangAndMarketChanged(lang, market);
    }

    public void applicationBecomeBackground() {
        mEventRepositoryInterface.onApplicationBecomeBackground();
    }

    /**
     * Add a new event.
     *
     * @param event Any class implementing the {@link AbsEvent} API.
     */
    public void addEvent(AbsEvent event) {
        // A null event is dropped silently.
        if (event != null) {
            mEventRepositoryInterface.onEventAdded(event);
        }
    }

    /**
     * Add a new "mobile_login"
     */
    public void addApiEventMobileLogin(String sebAccountId, String gigyaId) {
        // The connection state is updated before the login event is added, so the event sees the
        // user as logged in.
        mModuleConfigService.onUserConnectionChanged(true, sebAccountId, gigyaId);
        addEvent(new EventMobileLogin());
    }

    public void addApiEventMobileLogin(Integer sebAccountId, Integer gigyaId) {
        // String.valueOf on a null Integer gives the text "null", not a null reference.
        addApiEventMobileLogin(String.valueOf(sebAccountId), String.valueOf(gigyaId));
    }

    public void addApiEventMobileLogin(Long sebAccountId, Long gigyaId) {
        // String.valueOf on a null Long gives the text "null", not a null reference.
        addApiEventMobileLogin(String.valueOf(sebAccountId), String.valueOf(gigyaId));
    }

    /**
     * Add a new "mobile_logout"
     */
    public void addApiEventMobileLogout() {
        final EventMobileLogout sEventMobileLogout = new EventMobileLogout();
        // The logout event is added before the connection state is cleared, so it is still tied to
        // the logged-in user.
        sInstance.addEvent(sEventMobileLogout);
        mModuleConfigService.onUserConnectionChanged(false, null, null);
    }

    public void addApiEventLostPassword(EventLostPassword eventLostPassword) {
        sInstance.addEvent(eventLostPassword);
    }

    /**
     * Get a new "lost password" event object.
     *
     * @return an empty {@link EventLostPassword}
     */
    public EventLostPassword getApiEventLostPassword() {
        return new EventLostPassword();
    }

    /**
     * Add an update of a recipe comment by a user.
     *
     * @param editComment : {@link EventEditComment} event to add.
     */
    public void addApiEventEditComment(EventEditComment editComment) {
        addEvent(editComment);
    }

    /**
     * Add DeleteComment
     *
     * @param deleteCommentParam : {@link EventDeleteComment} event to add.
     */
    public void addApiEventDeleteComment(EventDeleteComment deleteCommentParam) {
        addEvent(deleteCommentParam);
    }

    /**
     * Add a recipe pack retrieval event.
     *
     * @param getRecipePack : {@link EventGetRecipePack} event to add.
     */
    public void addApiEventGetRecipePack(EventGetRecipePack getRecipePack) {
        addEvent(getRecipePack);
    }

    /**
     * Add an appliance synchronization event.
     *
     * @param applianceSynchronization : {@link EventApplianceSynchronization} event to add.
     */
    public void addApiEventSynchroAppliance(EventApplianceSynchronization applianceSynchronization) {
        addEvent(applianceSynchronization);
    }

    /**
     * Add an update of the user's favorites recipe list.
     *
     * @param updateFavoriteRecipe : {@link EventUpdateFavoriteRecipe} event to add.
     */
    public void addApiEventUpdateFavoriteRecipe(EventUpdateFavoriteRecipe updateFavoriteRecipe) {
        addEvent(updateFavoriteRecipe);
    }

    /**
     * Add a recipe created by an user.
     *
     * @param addRecipe : {@link EventAddRecipe} event to add.
     */
    public void addApiEventAddRecipe(EventAddRecipe addRecipe) {
        addEvent(addRecipe);
    }

    /**
     * Add a cooking time event.
     *
     * @param cookingTime : {@link EventCookingTime} event to add.
     */
    public void addNavEventCookingTime(EventCookingTime cookingTime) {
        addEvent(cookingTime);
    }

    /**
     * Add a button touched by an user.
     *
     * @param buttonTouchInsideParam : {@link ButtonTouchInside} event to add.
     */
    public void addNavEventButtonTouchedInside(ButtonTouchInside buttonTouchInsideParam) {
        addEvent(buttonTouchInsideParam);
    }

    /**
     * Add a display element event.
     *
     * @param displayElementParam : {@link DisplayElement} event to add.
     */
    public void addNavEventDisplayElement(DisplayElement displayElementParam) {
        addEvent(displayElementParam);
    }

    /**
     * Add an "app become active" event.
     *
     * @param id Tracking id
     */
    public void addAppBecomeActiveEvent(String id) {
        addEvent(new EventAppBecomeActive(id));
    }

    public DataTrackingModuleConfig getModuleConfig() {
        return mModuleConfigService.getModuleConfig();
    }

    public ModuleConfigService getEventDataConfiguration() {
        return mModuleConfigService;
    }

    /**
     * Allow to add a onError listener to the DataTrackingApi
     *
     * @param listener the callback notified when an error occurs
     */
    public void addOnErrorListener(ErrorCallBack listener) {
        // Only one listener is kept; each call replaces the previous one.
        mErrorCallBack = listener;
    }

    public void onErrorOccurred(Throwable throwable) {
        String errorMessage = throwable.getMessage();
        // With no listener set, the error is not logged either and is silently dropped.
        if (mErrorCallBack != null) {
            DataTrackingLogger.e(errorMessage, throwable);
            mErrorCallBack.onErrorOccurred(new DataTrackingException(errorMessage, throwable).getException());
        }
    }

    public void onErrorOccurredOnSender(Throwable throwable, String sender) {
        String errorMessage = throwable.getMessage();
        if (mErrorCallBack != null) {
            DataTrackingLogger.e(errorMessage, throwable);
            mErrorCallBack.onErrorOccurred(new DataTrackingException(sender, errorMessage, throwable).getException());
        }
    }

    /**
     * This variant does not log, unlike the Throwable variants.
     */
    public void onErrorOccurredOnSender(Response<Void> response, String sender) {
        if (mErrorCallBack != null) {
            mErrorCallBack.onErrorOccurred(new DataTrackingException(sender, response).getException());
        }
    }
}
