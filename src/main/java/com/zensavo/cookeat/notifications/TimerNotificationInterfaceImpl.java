/*
 * Builds the end-of-timer notification that, when tapped, opens a recipe's detail screen at the
 * step after the one being timed. The overloads form a chain from two to three to four arguments.
 * Each shorter form computes a default title or message and hands it on, and only the
 * four-argument form builds the URI and the notification. Subclasses can override any link, and
 * calls from the shorter forms follow the override.
 */
package com.zensavo.cookeat.notifications;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.zensavo.cookeat.R;
import com.zensavo.cookeat.utils.NotificationChannelsUtils;
import com.zensavo.modchartev2.CharteUtils;
import com.zensavo.modnavigation.bean.NavigationParameter;
import com.zensavo.modnavigation.service.NavigationManager;
import com.zensavo.modrecipes.api.beans.get.RecipesRecipe;
import com.zensavo.modrecipes.ui.navigation.RecipeNavigationDictionary;
import com.zensavo.modrecipes.ui.recipe.sbs.addon.TimerNotificationInterface;
import com.zensavo.modtimer.GSTimerNotification;

/**
 * Class responsible for creating the notification shown at the end of a timer, which opens the recipe step on tap.
 */
public class TimerNotificationInterfaceImpl implements TimerNotificationInterface {

    /**
     * Used for string resources, the accent colour, the channel id and as the notification's
     * context; protected so subclasses can format their own strings.
     */
    protected Context mContext;

    public TimerNotificationInterfaceImpl(Context context) {
        mContext = context;
    }

    @Override
    public GSTimerNotification createTimerNotification(RecipesRecipe recipe, int stepPosition) {
        // The title shows a one-based step number: stepPosition 2 produces the title formatted
        // with 3.
        return createTimerNotification(recipe, stepPosition, mContext.getString(R.string.common_notification_title_android, stepPosition + 1));
    }

    @Override
    public GSTimerNotification createTimerNotification(RecipesRecipe recipe, int stepPosition, String title) {
        // The recipe title becomes the notification message, or an empty string when the recipe is
        // null.
        return createTimerNotification(recipe, stepPosition, title, recipe == null ? "" : recipe.getTitle());
    }

    @Override
    public GSTimerNotification createTimerNotification(RecipesRecipe recipe, int stepPosition, String title, String message) {

        Uri notificationUri = NavigationManager.getInstance().buildUri(RecipeNavigationDictionary.RecipeDetailPath.TAG,
                new NavigationParameter("variantId", recipe.getFunctionalId()),
                     // Position + 1: the notification opens the next step
                new NavigationParameter("EXTRA_CURRENT_STEP_INDEX", stepPosition + 1),
                new NavigationParameter("EXTRA_DOMAIN", recipe.getDomain().getKey()));

        // Tapping fires ACTION_VIEW on the navigation URI, with the accent colour, the alarm sound
        // and the cooking notification channel.
        return new GSTimerNotification(mContext, title, message, R.drawable.ic_notification,
                CharteUtils.getAccentColor(mContext), R.raw.sound_alarm,
                Intent.ACTION_VIEW, notificationUri, NotificationChannelsUtils.getCookingChannelId(mContext));
    }
}
