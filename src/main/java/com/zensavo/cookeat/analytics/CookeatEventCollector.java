/*
 * Turns the app's analytics events into two outputs. Every event passed to collectEvent is first
 * handed to FirebaseAnalyticsHelper. Its type string then selects a case that casts it to its
 * concrete event class, copies the needed fields into a bean from the data-tracking module, and
 * submits that bean through DataTrackingApi. Page loads take a separate route through
 * collectPageLoad, which builds a mobile page-load bean and submits it only to DataTrackingApi. A
 * single eagerly created instance holds the Koin-supplied Context used for the Firebase calls, and
 * the class keeps no other state of its own.
 */
package com.zensavo.cookeat.analytics;

import android.content.Context;
import android.text.TextUtils;

import com.zensavo.cookeat.analytics.events.AddRecipeFavoriteEvent;
import com.zensavo.cookeat.analytics.events.AppBecomeActiveEvent;
import com.zensavo.cookeat.analytics.events.ApplianceConnectEvent;
import com.zensavo.cookeat.analytics.events.ApplianceDisconnectEvent;
import com.zensavo.cookeat.analytics.events.InspirationBlockDailyTipCardEvent;
import com.zensavo.cookeat.analytics.events.InspirationBlockFridgeButtonEvent;
import com.zensavo.cookeat.analytics.events.InspirationBlockRecommendationCardEvent;
import com.zensavo.cookeat.analytics.events.InspirationBlockShowRecommendationEvent;
import com.zensavo.cookeat.analytics.events.InspirationBlockSuggestionCardEvent;
import com.zensavo.cookeat.analytics.events.OnAirEvent;
import com.zensavo.cookeat.analytics.events.RecommendationTouchedEvent;
import com.zensavo.cookeat.analytics.events.RemoveRecipeFavoriteEvent;
import com.zensavo.cookeat.analytics.events.weighing.WeighingButtonEvent;
import com.zensavo.cookeat.analytics.events.weighing.WeighingMeasureValidationEvent;
import com.zensavo.cookeat.firebase.FirebaseAnalyticsHelper;
import com.zensavo.cookeat.inspiration.block.recipe.analytics.TileRecipeHomeButtonEvent;
import com.zensavo.cookeat.inspiration.block.recipe.analytics.TileUgcHomeButtonEvent;
import com.zensavo.mod.comment.analytics.events.AddCommentEvent;
import com.zensavo.mod.comment.analytics.events.AddRatingEvent;
import com.zensavo.mod.comment.analytics.events.CommentButtonEvent;
import com.zensavo.modappfeedback.analytics.FeedbackButtonEvent;
import com.zensavo.modappfeedback.analytics.FeedbackDisplayEvent;
import com.zensavo.moddatatracking.DataTrackingApi;
import com.zensavo.moddatatracking.beans.events.appliance.EventConnectToAppliance;
import com.zensavo.moddatatracking.beans.events.appliance.EventDisconnectFromAppliance;
import com.zensavo.moddatatracking.beans.events.cookingpreference.EventCookingPreferences;
import com.zensavo.moddatatracking.beans.events.favorites.EventAddFavorite;
import com.zensavo.moddatatracking.beans.events.favorites.EventRemoveFavorite;
import com.zensavo.moddatatracking.beans.events.feedback.ButtonTouchInside;
import com.zensavo.moddatatracking.beans.events.feedback.DisplayElement;
import com.zensavo.moddatatracking.beans.events.measure.MeasureValidation;
import com.zensavo.moddatatracking.beans.events.navigation.EventMobilePageLoad;
import com.zensavo.moddatatracking.beans.events.notebook.EventNotebookDeleteRecipe;
import com.zensavo.moddatatracking.beans.events.notebook.EventNotebookFavoriteRecipe;
import com.zensavo.moddatatracking.beans.events.notebook.EventNotebookUnfavoriteRecipe;
import com.zensavo.moddatatracking.beans.events.onair.EventOnAir;
import com.zensavo.moddatatracking.beans.events.pairing.EventPairingIotError;
import com.zensavo.moddatatracking.beans.events.recipe.EventAddComment;
import com.zensavo.moddatatracking.beans.events.recipe.EventAddRating;
import com.zensavo.moddatatracking.beans.events.recipe.EventBaking;
import com.zensavo.moddatatracking.beans.events.recipe.EventSearch;
import com.zensavo.moddatatracking.beans.events.recipe.EventStepByStep;
import com.zensavo.moddatatracking.beans.events.recommendation.EventGalleryConsult;
import com.zensavo.moddatatracking.beans.events.recommendation.EventGalleryExposure;
import com.zensavo.moddatatracking.beans.events.share.EventShare;
import com.zensavo.moddatatracking.beans.events.vocal.EventVocal;
import com.zensavo.modeventcollector.GSEventCollector;
import com.zensavo.modeventcollector.events.GSEvent;
import com.zensavo.modeventcollector.events.GSPageLoadEvent;
import com.zensavo.modpairingiotcore.event.bean.PairingErrorEvent;
import com.zensavo.modrecipes.api.events.notebook.NotebookButtonEvent;
import com.zensavo.modrecipes.api.events.notebook.NotebookDeleteRecipeEvent;
import com.zensavo.modrecipes.api.events.notebook.NotebookFavoriteRecipeEvent;
import com.zensavo.modrecipes.api.events.notebook.NotebookUnFavoriteRecipeEvent;
import com.zensavo.modrecipes.ui.analytics.events.KitchenwareDeclarationButtonEvent;
import com.zensavo.modrecipes.ui.analytics.events.MyCreationsTileTouchedEvent;
import com.zensavo.modrecipes.ui.analytics.events.RecipeBakingEvent;
import com.zensavo.modrecipes.ui.analytics.events.RecipeDetailButtonEvent;
import com.zensavo.modrecipes.ui.analytics.events.RecipeSearchEvent;
import com.zensavo.modrecipes.ui.analytics.events.RecipeShareEvent;
import com.zensavo.modrecipes.ui.analytics.events.RecipeStepByStepEvent;
import com.zensavo.modrecipes.ui.analytics.events.RecipesSearchButtonEvent;
import com.zensavo.modrecipes.ui.analytics.events.TileUgcRecipeButtonEvent;
import com.zensavo.modrecipes.ui.analytics.events.TileUgcRecipeDisplayEvent;
import com.zensavo.modrecipes.ui.recipe.sbs.cookingpreferences.beans.CookingPreferencesEvent;
import com.zensavo.moduser.ui.analytics.events.LoginLogoutButtonEvent;
import com.zensavo.modvocal.analytics.VocalEvent;

import org.koin.java.KoinJavaComponent;

import timber.log.Timber;

/**
 * Concrete GSEventCollector that bridges the generic GSEvent types into tracking beans. The
 * mapping from type string to event class and copied fields lives entirely in the switch of
 * collectEvent, so tracking a new event means adding a case there with a cast that matches the
 * class that reports that type.
 */
public class CookeatEventCollector extends GSEventCollector {

    /**
     * Created during class initialization, so the JVM guarantees exactly one instance and that it
     * is fully built before getInstance can return it; there is no lazy path and no setter to
     * replace it.
     */
    private static final CookeatEventCollector sInstance = new CookeatEventCollector();

    /**
     * Resolved from Koin when sInstance is built, that is, when the class is first loaded. Koin
     * must already be started with a Context definition at that moment, otherwise building the
     * singleton fails during static initialization and the class cannot be used at all.
     */
    private Context mContext = KoinJavaComponent.get(Context.class);

    /**
     * Returns the one shared collector; callers reach both collectEvent and collectPageLoad
     * through it.
     */
    public static CookeatEventCollector getInstance() {
        return sInstance;
    }

    /**
     * For every event this logs its type, forwards it to Firebase, then maps recognized types to a
     * tracking bean. The type string must not be null, because a Java string switch calls hashCode
     * on it and would throw NullPointerException. Each case casts to one concrete class, so an
     * object whose class does not match its reported type throws ClassCastException out of this
     * method, after Firebase has already received it.
     */
    @Override
    public void collectEvent(GSEvent event) {
        // Logged before any forwarding, so the type shows in the debug log even when a later step
        // throws.
        Timber.d("Collect event : %s", event.getType());
        // Any exception from the Firebase helper is swallowed and not logged, so a failure there
        // cannot stop the data-tracking forwarding below.
        try {
            // Runs before the switch and for every type, including types the switch does not know,
            // so Firebase sees each event even when the data-tracking path ignores it.
            FirebaseAnalyticsHelper.logEvent(mContext, event);
        } catch (Exception e) {
            // no-op
        }

        // Matching is exact string equality, so a type whose spelling or case differs from a label
        // here falls through to default. For example, the disconnect case matches only the literal
        // DISCONNECT_TO_APPLIANCE.
        switch (event.getType()) {
            case "APP_BECOME_ACTIVE":
                AppBecomeActiveEvent appBecomeActiveEvent = (AppBecomeActiveEvent) event;

                // Unlike the other cases, no bean is built here: only the launch parameter is
                // passed, through a dedicated DataTrackingApi method instead of addEvent.
                DataTrackingApi.getInstance().addAppBecomeActiveEvent(appBecomeActiveEvent.getLaunchParameter());
                break;
            case "SHARE":
                RecipeShareEvent recipeShareEvent = (RecipeShareEvent) event;
                // In most cases the bean is built empty and filled by setters; only the fields
                // copied in the case reach the tracking event, here the recipe id and the sharing
                // method.
                EventShare eventShare = new EventShare();
                eventShare.setRecipeId(recipeShareEvent.getRecipeId());
                eventShare.setSharingMethod(recipeShareEvent.getSharingMethod());
                DataTrackingApi.getInstance().addEvent(eventShare);
                break;
            case "FAVORITE_RECIPE":
                AddRecipeFavoriteEvent addRecipeFavoriteEvent = (AddRecipeFavoriteEvent) event;
                // Favorite and unfavorite each carry only the recipe id; they differ solely in the
                // bean class that is built.
                EventAddFavorite eventAddFavorite = new EventAddFavorite();
                eventAddFavorite.setRecipeId(addRecipeFavoriteEvent.getRecipeId());
                DataTrackingApi.getInstance().addEvent(eventAddFavorite);
                break;
            case "UNFAVORITE_RECIPE":
                RemoveRecipeFavoriteEvent removeRecipeFavoriteEvent = (RemoveRecipeFavoriteEvent) event;
                EventRemoveFavorite eventRemoveFavorite = new EventRemoveFavorite();
                eventRemoveFavorite.setRecipeId(removeRecipeFavoriteEvent.getRecipeId());
                DataTrackingApi.getInstance().addEvent(eventRemoveFavorite);
                break;
            case "CONNECT_TO_APPLIANCE":
                ApplianceConnectEvent applianceConnectEvent = (ApplianceConnectEvent) event;
                // The appliance id and type go into the constructor. The type is passed as the
                // result of its event() call, not as the type object itself.
                EventConnectToAppliance eventConnectToAppliance = new EventConnectToAppliance(applianceConnectEvent.getApplianceId(), applianceConnectEvent.getApplianceType().event());
                DataTrackingApi.getInstance().addEvent(eventConnectToAppliance);
                break;
            case "DISCONNECT_TO_APPLIANCE":
                ApplianceDisconnectEvent applianceDisconnectEvent = (ApplianceDisconnectEvent) event;
                // A disconnection carries only the appliance id; no appliance type is sent, unlike
                // the connect case.
                EventDisconnectFromAppliance eventDisconnectFromAppliance = new EventDisconnectFromAppliance(applianceDisconnectEvent.getApplianceId());
                DataTrackingApi.getInstance().addEvent(eventDisconnectFromAppliance);
                break;
            case "SEARCH":
                RecipeSearchEvent recipeSearchEvent = (RecipeSearchEvent) event;
                // Included filters, excluded filters and keywords are copied exactly as returned,
                // with no emptiness check, unlike the weighing case below.
                EventSearch eventSearch = new EventSearch();
                eventSearch.setFiltersIncluded(recipeSearchEvent.getIncludedFilters());
                eventSearch.setFiltersExcluded(recipeSearchEvent.getExcludedFilters());
                eventSearch.setKeywords(recipeSearchEvent.getKeywords());
                DataTrackingApi.getInstance().addEvent(eventSearch);
                break;
            case "ON_AIR":
                OnAirEvent onAirEvent = (OnAirEvent) event;
                // The action state and the connection state are copied into the two param setters
                // of the on-air bean.
                EventOnAir eventOnAir = new EventOnAir();
                eventOnAir.setParamActionState(onAirEvent.getActionState());
                eventOnAir.setParamConnectionState(onAirEvent.getConnectionState());
                DataTrackingApi.getInstance().addEvent(eventOnAir);
                break;
            case "VOCAL":
                VocalEvent vocalEvent = (VocalEvent) event;
                // Command, state and session identifier are copied. The getter is spelled
                // getSessionUUID and the setter setSessionUuid, so search for both when renaming
                // either side.
                EventVocal eventVocal = new EventVocal();
                eventVocal.setCommand(vocalEvent.getCommand());
                eventVocal.setState(vocalEvent.getState());
                eventVocal.setSessionUuid(vocalEvent.getSessionUUID());
                DataTrackingApi.getInstance().addEvent(eventVocal);
                break;
            case "ADD_COMMENT":
                AddCommentEvent addCommentEvent = (AddCommentEvent) event;
                // Comment id, recipe id, comment text and comment type are all copied, so the text
                // of the comment itself goes into the tracking event.
                EventAddComment eventAddComment = new EventAddComment();
                eventAddComment.setCommentId(addCommentEvent.getCommentId());
                eventAddComment.setParamRecipeId(addCommentEvent.getRecipeId());
                eventAddComment.setCommentText(addCommentEvent.getCommentText());
                eventAddComment.setCommentType(addCommentEvent.getCommentType());
                DataTrackingApi.getInstance().addEvent(eventAddComment);
                break;
            case "RATINGS_RECIPE":
                AddRatingEvent addRatingEvent = (AddRatingEvent) event;
                // Recipe id and rating value are copied unchanged; no range check on the rating
                // happens here.
                EventAddRating eventAddRating = new EventAddRating();
                eventAddRating.setParamRecipeId(addRatingEvent.getRecipeId());
                eventAddRating.setParamRatingValue(addRatingEvent.getRatingValue());
                DataTrackingApi.getInstance().addEvent(eventAddRating);
                break;
            case "BUTTON_TOUCHED_INSIDE_UGC_RECIPE":
                TileUgcRecipeButtonEvent tileUgcRecipeButtonEvent = (TileUgcRecipeButtonEvent) event;
                // Every BUTTON_TOUCHED_INSIDE case builds the same ButtonTouchInside bean and sets
                // only its action. The case label is not passed on, so the action value alone is
                // what the tracking event carries. Each source class exposes that action under its
                // own getter, here getTileUgcAction.
                ButtonTouchInside buttonTouchInsideTileUgc = new ButtonTouchInside();
                buttonTouchInsideTileUgc.setParamAction(tileUgcRecipeButtonEvent.getTileUgcAction());
                DataTrackingApi.getInstance().addEvent(buttonTouchInsideTileUgc);
                break;
            case "BUTTON_TOUCHED_INSIDE_UGC_HOME":
                TileUgcHomeButtonEvent tileUgcHomeButtonEvent = (TileUgcHomeButtonEvent) event;
                ButtonTouchInside buttonTouchInsideTileUgcHome = new ButtonTouchInside();
                // Same mapping as the UGC recipe tile, but taken from the home-screen UGC tile
                // class.
                buttonTouchInsideTileUgcHome.setParamAction(tileUgcHomeButtonEvent.getTileUgcAction());
                DataTrackingApi.getInstance().addEvent(buttonTouchInsideTileUgcHome);
                break;
            case "BUTTON_TOUCHED_INSIDE_FEEDBACK":
                FeedbackButtonEvent feedbackButtonEvent = (FeedbackButtonEvent) event;
                ButtonTouchInside buttonTouchInsideFeedback = new ButtonTouchInside();
                // Feedback button actions come from getAppFeedbackAction.
                buttonTouchInsideFeedback.setParamAction(feedbackButtonEvent.getAppFeedbackAction());
                DataTrackingApi.getInstance().addEvent(buttonTouchInsideFeedback);
                break;
            case "BUTTON_TOUCHED_INSIDE_NOTEBOOK":
                NotebookButtonEvent notebookButtonEvent = (NotebookButtonEvent) event;
                ButtonTouchInside buttonTouchInsideNotebook = new ButtonTouchInside();
                // Notebook button actions come from getNotebookAction.
                buttonTouchInsideNotebook.setParamAction(notebookButtonEvent.getNotebookAction());
                DataTrackingApi.getInstance().addEvent(buttonTouchInsideNotebook);
                break;
            case "FAVORITE_RECIPE_NOTEBOOK":
                NotebookFavoriteRecipeEvent notebookFavoriteRecipeEvent = (NotebookFavoriteRecipeEvent) event;
                EventNotebookFavoriteRecipe eventNotebookFavoriteRecipe = new EventNotebookFavoriteRecipe();
                // Notebook events carry their values in a keyed parameter lookup rather than typed
                // getters. They are read here by the keys notebook_list and recipe_id, so these
                // strings must match the keys the source event stores under.
                eventNotebookFavoriteRecipe.setNotebookList(notebookFavoriteRecipeEvent.getParamValue("notebook_list"));
                eventNotebookFavoriteRecipe.setRecipeId(notebookFavoriteRecipeEvent.getParamValue("recipe_id"));
                DataTrackingApi.getInstance().addEvent(eventNotebookFavoriteRecipe);
                break;
            case "UNFAVORITE_RECIPE_NOTEBOOK":
                NotebookUnFavoriteRecipeEvent notebookUnFavoriteRecipeEvent = (NotebookUnFavoriteRecipeEvent) event;
                EventNotebookUnfavoriteRecipe eventNotebookUnfavoriteRecipe = new EventNotebookUnfavoriteRecipe();
                // Uses the same two keys as the favorite case; the two cases differ only in the
                // bean class.
                eventNotebookUnfavoriteRecipe.setNotebookList(notebookUnFavoriteRecipeEvent.getParamValue("notebook_list"));
                eventNotebookUnfavoriteRecipe.setRecipeId(notebookUnFavoriteRecipeEvent.getParamValue("recipe_id"));
                DataTrackingApi.getInstance().addEvent(eventNotebookUnfavoriteRecipe);
                break;
            case "DELETE_FROM_NOTEBOOK":
                NotebookDeleteRecipeEvent notebookDeleteRecipeEvent = (NotebookDeleteRecipeEvent) event;
                EventNotebookDeleteRecipe eventNotebookDeleteRecipe = new EventNotebookDeleteRecipe();
                // The roles are reversed from the favorite cases: one notebook id and a list of
                // recipes, read by the keys notebook_id and recipe_list.
                eventNotebookDeleteRecipe.setNotebookId(notebookDeleteRecipeEvent.getParamValue("notebook_id"));
                eventNotebookDeleteRecipe.setRecipeList(notebookDeleteRecipeEvent.getParamValue("recipe_list"));
                DataTrackingApi.getInstance().addEvent(eventNotebookDeleteRecipe);
                break;
            case "BUTTON_TOUCHED_INSIDE_WEIGHING":
                WeighingButtonEvent weighingButtonEvent = (WeighingButtonEvent) event;
                ButtonTouchInside buttonTouchInsideWeighing = new ButtonTouchInside();
                // The weighing button class exposes its action through getParamValue, not through
                // an action getter.
                buttonTouchInsideWeighing.setParamAction(weighingButtonEvent.getParamValue());
                DataTrackingApi.getInstance().addEvent(buttonTouchInsideWeighing);
                break;
            case "MEASURE_VALIDATION_WEIGHING":
                WeighingMeasureValidationEvent weighingMeasureValidationEvent = (WeighingMeasureValidationEvent) event;
                // Measure name, unit and mode are mandatory and go into the constructor, with the
                // mode passed as the result of its event() call. The remaining three fields are
                // optional and are set only when present.
                MeasureValidation measureValidation = new MeasureValidation(
                        weighingMeasureValidationEvent.getParamNameMeasure(),
                        weighingMeasureValidationEvent.getParamValueUnit(),
                        weighingMeasureValidationEvent.getParamValueMode().event());
                // TextUtils.isEmpty is true both for null and for a zero-length string. A food
                // label of null or "" therefore leaves the bean's food label unset rather than
                // sending an empty value, and the two checks below follow the same rule.
                if (!TextUtils.isEmpty(weighingMeasureValidationEvent.getParamValueFoodLabel())) {
                    measureValidation.setParamFoodLabel(weighingMeasureValidationEvent.getParamValueFoodLabel());
                }
                // The target measure is copied only when non-empty, by the same rule as the food
                // label.
                if (!TextUtils.isEmpty(weighingMeasureValidationEvent.getParamValueTargetMeasure())) {
                    measureValidation.setParamTargetMeasure(weighingMeasureValidationEvent.getParamValueTargetMeasure());
                }
                // The recipe id is copied only when non-empty, so a measure reported without a
                // recipe id is sent without one.
                if (!TextUtils.isEmpty(weighingMeasureValidationEvent.getParamValueRecipeId())) {
                    measureValidation.setParamRecipeId(weighingMeasureValidationEvent.getParamValueRecipeId());
                }
                DataTrackingApi.getInstance().addEvent(measureValidation);
                break;
            case "DISPLAY_ELEMENT_UGC":
                TileUgcRecipeDisplayEvent tileUgcRecipeDisplayEvent = (TileUgcRecipeDisplayEvent) event;
                // The element type is required by the DisplayElement constructor; the display
                // condition is set afterwards.
                DisplayElement displayElementUgc = new DisplayElement(tileUgcRecipeDisplayEvent.getTileUgcElementType());
                displayElementUgc.setParamDisplayCondition(tileUgcRecipeDisplayEvent.getTileUgcDisplayCondition());
                DataTrackingApi.getInstance().addEvent(displayElementUgc);
                break;
            case "DISPLAY_ELEMENT_FEEDBACK":
                FeedbackDisplayEvent feedbackDisplayEvent = (FeedbackDisplayEvent) event;
                // Same shape as the UGC display case, filled from the feedback display event's own
                // getters.
                DisplayElement displayElementFeedback = new DisplayElement(feedbackDisplayEvent.getFeedBackElementType());
                displayElementFeedback.setParamDisplayCondition(feedbackDisplayEvent.getFeedBackDisplayCondition());
                DataTrackingApi.getInstance().addEvent(displayElementFeedback);
                break;
            case "LOAD_RECIPE_STEPS":
                RecipeStepByStepEvent recipeStepByStepEvent = (RecipeStepByStepEvent) event;
                // Element id, element type, section label and step order are constructor
                // arguments, in that order. The element label is set separately afterwards.
                EventStepByStep eventStepByStep = new EventStepByStep(recipeStepByStepEvent.getElementId(), recipeStepByStepEvent.getElementType(), recipeStepByStepEvent.getSectionLabel(), recipeStepByStepEvent.getStepOrder());
                eventStepByStep.setParamElementLabel(recipeStepByStepEvent.getElementLabel());
                DataTrackingApi.getInstance().addEvent(eventStepByStep);
                break;
            case "BAKING":
                RecipeBakingEvent recipeBakingEvent = (RecipeBakingEvent) event;
                EventBaking eventBaking = new EventBaking();
                // The baking state is always copied, whatever the mode.
                eventBaking.setParamBakingState(recipeBakingEvent.getBakingState());
                // Element type, element id and step order are copied only when isManualMode() is
                // false. A manual-mode event therefore sends the baking state alone, with all
                // three of those fields left unset.
                if (!recipeBakingEvent.isManualMode()) {
                    eventBaking.setParamElementType(recipeBakingEvent.getElementType());
                    eventBaking.setParamElementId(recipeBakingEvent.getElementId());
                    eventBaking.setParamStepOrder(recipeBakingEvent.getStepOrder());
                }
                DataTrackingApi.getInstance().addEvent(eventBaking);
                break;
            case "BUTTON_TOUCHED_INSIDE_RECIPES":
                RecipesSearchButtonEvent recipesSearchButtonEvent = (RecipesSearchButtonEvent) event;
                ButtonTouchInside buttonTouchInsideRecipeSearch = new ButtonTouchInside();
                // Recipe-search buttons expose their action through getParamValue, like the
                // weighing button.
                buttonTouchInsideRecipeSearch.setParamAction(recipesSearchButtonEvent.getParamValue());
                DataTrackingApi.getInstance().addEvent(buttonTouchInsideRecipeSearch);
                break;
            case "BUTTON_TOUCHED_INSIDE_KITCHENWARE_DECLARATION":
                KitchenwareDeclarationButtonEvent kitchenwareDeclarationButtonEvent = (KitchenwareDeclarationButtonEvent) event;
                ButtonTouchInside buttonTouchInsideKitchenwareDeclaration = new ButtonTouchInside();
                // Kitchenware declaration buttons also report their action through getParamValue.
                buttonTouchInsideKitchenwareDeclaration.setParamAction(kitchenwareDeclarationButtonEvent.getParamValue());
                DataTrackingApi.getInstance().addEvent(buttonTouchInsideKitchenwareDeclaration);
                break;
            case "BUTTON_TOUCHED_INSIDE_FRIDGE_OPENING":
                InspirationBlockFridgeButtonEvent inspirationBlockFridgeButtonEvent = (InspirationBlockFridgeButtonEvent) event;
                ButtonTouchInside buttonTouchInsideFridgeOpening = new ButtonTouchInside();
                // The fridge-opening button from the inspiration block reports its action through
                // getParamValue as well.
                buttonTouchInsideFridgeOpening.setParamAction(inspirationBlockFridgeButtonEvent.getParamValue());
                DataTrackingApi.getInstance().addEvent(buttonTouchInsideFridgeOpening);
                break;
            case "BUTTON_TOUCHED_INSIDE_HOME_RECIPE":
                TileRecipeHomeButtonEvent tileRecipeHomeButtonEvent = (TileRecipeHomeButtonEvent) event;
                ButtonTouchInside buttonTouchInsideHomeRecipe = new ButtonTouchInside();
                // The home recipe tile reports its action through getActionValue, not through
                // getAction or getParamValue.
                buttonTouchInsideHomeRecipe.setParamAction(tileRecipeHomeButtonEvent.getActionValue());
                DataTrackingApi.getInstance().addEvent(buttonTouchInsideHomeRecipe);
                break;
            case "COOKING_PREFERENCES":
                CookingPreferencesEvent cookingPreferencesEvent = (CookingPreferencesEvent) event;
                EventCookingPreferences eventCookingPreferences = new EventCookingPreferences();
                // Program id, program label and preferences are copied unchanged into the
                // cooking-preferences bean.
                eventCookingPreferences.setProgramId(cookingPreferencesEvent.getProgramId());
                eventCookingPreferences.setProgramLabel(cookingPreferencesEvent.getProgramLabel());
                eventCookingPreferences.setPreferences(cookingPreferencesEvent.getPreferences());
                DataTrackingApi.getInstance().addEvent(eventCookingPreferences);
                break;
            case "BUTTON_TOUCHED_INSIDE_MY_CREATIONS":
                MyCreationsTileTouchedEvent myCreationsTileTouchedEvent = (MyCreationsTileTouchedEvent) event;
                ButtonTouchInside buttonTouchInsideMyCreations = new ButtonTouchInside();
                // From here on, the button-style source classes report their action through
                // getAction; this one is the my-creations tile.
                buttonTouchInsideMyCreations.setParamAction(myCreationsTileTouchedEvent.getAction());
                DataTrackingApi.getInstance().addEvent(buttonTouchInsideMyCreations);
                break;
            case "BUTTON_TOUCHED_INSIDE_INSPIRATION_DAILY_TIP":
                InspirationBlockDailyTipCardEvent inspirationBlockDailyTipCardEvent = (InspirationBlockDailyTipCardEvent) event;
                ButtonTouchInside buttonTouchInsideDailyTip = new ButtonTouchInside();
                // Daily tip card touches map to ButtonTouchInside with the card's action.
                buttonTouchInsideDailyTip.setParamAction(inspirationBlockDailyTipCardEvent.getAction());
                DataTrackingApi.getInstance().addEvent(buttonTouchInsideDailyTip);
                break;
            case "BUTTON_TOUCHED_INSIDE_INSPIRATION_DAILY_SUGGESTION":
                InspirationBlockSuggestionCardEvent inspirationBlockSuggestionCardEvent = (InspirationBlockSuggestionCardEvent) event;
                ButtonTouchInside buttonTouchInsideSuggestion = new ButtonTouchInside();
                // Suggestion card touches map the same way as the daily tip card.
                buttonTouchInsideSuggestion.setParamAction(inspirationBlockSuggestionCardEvent.getAction());
                DataTrackingApi.getInstance().addEvent(buttonTouchInsideSuggestion);
                break;
            case "PAIRING_ERROR":
                PairingErrorEvent pairingErrorEvent = (PairingErrorEvent) event;
                // The error type is a constructor argument; the message is set afterwards from
                // getMessage.
                EventPairingIotError eventPairingIotError = new EventPairingIotError(((PairingErrorEvent) event).getErrorType());
                eventPairingIotError.setErrorMessage(pairingErrorEvent.getMessage());
                DataTrackingApi.getInstance().addEvent(eventPairingIotError);
                break;
            case "GALLERY_EXPOSURE":
                InspirationBlockShowRecommendationEvent showRecommendationEvent = (InspirationBlockShowRecommendationEvent) event;
                // Exposure passes the gallery id, algo code, algo version and fallback flag to the
                // constructor, in that order.
                EventGalleryExposure eventGalleryExposure = new EventGalleryExposure(
                        showRecommendationEvent.getGalleryId(),
                        showRecommendationEvent.getAlgoCode(),
                        showRecommendationEvent.getAlgoVersion(),
                        showRecommendationEvent.isFallback()
                );
                DataTrackingApi.getInstance().addEvent(eventGalleryExposure);
                break;
            case "GALLERY_CONSULT":
                InspirationBlockRecommendationCardEvent inspirationBlockRecommendationCardEvent = (InspirationBlockRecommendationCardEvent) event;
                // Consult carries the same four values as exposure, plus ranking, maximum ranking
                // and element id. Keep the argument order in step with the constructor: if two of
                // these values share a type, a swap would still compile.
                EventGalleryConsult eventGalleryConsult = new EventGalleryConsult(
                        inspirationBlockRecommendationCardEvent.getGalleryId(),
                        inspirationBlockRecommendationCardEvent.getAlgoCode(),
                        inspirationBlockRecommendationCardEvent.getAlgoVersion(),
                        inspirationBlockRecommendationCardEvent.isFallback(),
                        inspirationBlockRecommendationCardEvent.getRanking(),
                        inspirationBlockRecommendationCardEvent.getMaxRanking(),
                        inspirationBlockRecommendationCardEvent.getElementId()
                );
                DataTrackingApi.getInstance().addEvent(eventGalleryConsult);
                break;
            case "RECOMMENDATION_ACTION":
                RecommendationTouchedEvent recommendationTouchedEvent = (RecommendationTouchedEvent) event;
                ButtonTouchInside buttonTouchInsideRecommendation = new ButtonTouchInside();
                // Recommendation touches become a ButtonTouchInside carrying the action from
                // getAction.
                buttonTouchInsideRecommendation.setParamAction(recommendationTouchedEvent.getAction());
                DataTrackingApi.getInstance().addEvent(buttonTouchInsideRecommendation);
                break;
            case "BUTTON_TOUCHED_INSIDE_SETTINGS":
                LoginLogoutButtonEvent loginLogoutButtonEvent = (LoginLogoutButtonEvent) event;
                ButtonTouchInside buttonTouchInsideSettings = new ButtonTouchInside();
                // The settings login/logout button is reported as a ButtonTouchInside with its
                // action.
                buttonTouchInsideSettings.setParamAction(loginLogoutButtonEvent.getAction());
                DataTrackingApi.getInstance().addEvent(buttonTouchInsideSettings);
                break;
            case "BUTTON_TOUCHED_INSIDE_RECIPE_DETAIL":
                RecipeDetailButtonEvent recipeDetailButtonEvent = (RecipeDetailButtonEvent) event;
                ButtonTouchInside buttonTouchInsideRecipeDetail = new ButtonTouchInside();
                // Recipe detail buttons follow the same ButtonTouchInside mapping.
                buttonTouchInsideRecipeDetail.setParamAction(recipeDetailButtonEvent.getAction());
                DataTrackingApi.getInstance().addEvent(buttonTouchInsideRecipeDetail);
                break;
            case "BUTTON_TOUCHED_INSIDE_COMMENT":
                CommentButtonEvent commentButtonEvent = (CommentButtonEvent) event;
                ButtonTouchInside buttonTouchInsideComment = new ButtonTouchInside();
                // Comment buttons follow the same ButtonTouchInside mapping.
                buttonTouchInsideComment.setParamAction(commentButtonEvent.getAction());
                DataTrackingApi.getInstance().addEvent(buttonTouchInsideComment);
                break;
            default:
                // Unknown types are only logged at error level. Firebase has already received
                // them, and nothing is sent to DataTrackingApi.
                Timber.e("Event not handled : %s", event.getType());
                break;
        }
    }

    /**
     * Page loads bypass both the Firebase call and the type switch. Section label and element type
     * are constructor arguments, element id and element label are set afterwards, and the bean
     * goes straight to DataTrackingApi.
     */
    @Override
    public void collectPageLoad(GSPageLoadEvent event) {
        Timber.d("Collect page load : %s - %s ", event.getSectionLabel(), event.getElementType());
        EventMobilePageLoad eventMobilePageLoad = new EventMobilePageLoad(event.getSectionLabel(), event.getElementType());
        eventMobilePageLoad.setParamElementId(event.getElementId());
        eventMobilePageLoad.setParamElementLabel(event.getElementLabel());
        DataTrackingApi.getInstance().addEvent(eventMobilePageLoad);
    }
}
