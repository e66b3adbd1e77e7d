/*
 * Builds the end-of-timer notification for cooking without a recipe step, and otherwise for a
 * recipe step. When the recipe is null or the step is negative, it treats the timer as manual
 * mode: the message names the user's appliance and a tap opens the inspiration screen. Otherwise a
 * tap opens the recipe detail at the given step. The three-argument method fills in the message
 * and delegates to the four-argument method. The base two-argument method reaches these overrides
 * through dynamic dispatch.
 */
package com.zensavo.cookeat.notifications;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.zensavo.cookeat.R;
import com.zensavo.cookeat.navigation.CookeatNavigationDictionary;
import com.zensavo.cookeat.utils.NotificationChannelsUtils;
import com.zensavo.gsmodappliance.api.ApplianceApi;
import com.zensavo.gsmodappliance.data.model.appliance.UserAppliance;
import com.zensavo.modchartev2.CharteUtils;
import com.zensavo.modnavigation.bean.NavigationParameter;
import com.zensavo.modnavigation.service.NavigationManager;
import com.zensavo.modrecipes.api.beans.get.RecipesRecipe;
import com.zensavo.modrecipes.ui.navigation.RecipeNavigationDictionary;
import com.zensavo.modtimer.GSTimerNotification;

import java.util.List;

/**
 * Provides a timer notification when the user is in Manual Mode.
 * Without a recipe step, tapping the notification opens the inspiration screen.
 */
public class ManualTimerNotificationInterface extends TimerNotificationInterfaceImpl {
    /**
     * Cached appliance name, filled by loadApplianceName on the first manual-mode call and reused
     * for the life of this instance; null until then.
     */
    private String mApplianceName;

    public ManualTimerNotificationInterface(Context context) {
        super(context);
    }

    @Override
    public GSTimerNotification createTimerNotification(RecipesRecipe recipe, int step, String title) {
        // Manual mode is chosen when there is no recipe or the step is negative, for example step
        // -1; the same test is repeated in the four-argument method.
        if (recipe == null || step < 0) {
            loadApplianceName();
            // The body string gets the cached appliance name, which is an empty string when the
            // user has no appliance.
            return createTimerNotification(recipe, step, title, mContext.getString(R.string.common_notification_manualmode_body, mApplianceName));
        }
        return createTimerNotification(recipe, step, title, recipe.getTitle());
    }

    @Override
    public GSTimerNotification createTimerNotification(RecipesRecipe recipe, int step, String title, String message) {
        Uri notificationUri;

        // Calling loadApplianceName again here costs nothing after the first call, because the
        // name is already cached.
        if (recipe == null || step < 0) {
            loadApplianceName();

            // The default manual title is used only when the caller passes a null title; the base
            // two-argument entry point always passes a formatted step title.
            if (title == null) {
                title = mContext.getString(R.string.common_notification_manualmode_title);
            }

            notificationUri = NavigationManager.getInstance().buildUri(CookeatNavigationDictionary.InspirationPath.TAG);
        } else {
            // Unlike the base class, the step is passed unchanged here, so step 2 opens step index
            // 2 rather than 3.
            notificationUri = NavigationManager.getInstance().buildUri(RecipeNavigationDictionary.RecipeDetailPath.TAG,
                           new NavigationParameter("variantId", recipe.getFunctionalId()),
                           new NavigationParameter("EXTRA_CURRENT_STEP_INDEX", step),
                           new NavigationParameter("EXTRA_DOMAIN", recipe.getDomain().getKey()));
        }

        // The notification uses the same icon, accent colour, alarm sound and cooking channel as
        // the base class; only the title, message and target URI differ.
        return new GSTimerNotification(mContext, title, message, R.drawable.ic_notification,
                                       CharteUtils.getAccentColor(mContext), R.raw.sound_alarm,
                                       Intent.ACTION_VIEW, notificationUri, NotificationChannelsUtils.getCookingChannelId(mContext));
    }

    /**
     * Lazily resolves the name of the first user appliance, or an empty name if there is none.
     */
    private void loadApplianceName() {
        // Resolved once; later changes to the user's appliances are not picked up because a
        // non-null name, even an empty one, skips the lookup.
        if (mApplianceName == null) {
            List<UserAppliance> applianceList = ApplianceApi.getInstance().getUserAppliances();
            if (!applianceList.isEmpty()) {
                // Only the first appliance in the list is used when the user has several.
                mApplianceName = applianceList.get(0).getAppliance().getName();
            } else {
                mApplianceName = "";
            }
        }
    }

}
