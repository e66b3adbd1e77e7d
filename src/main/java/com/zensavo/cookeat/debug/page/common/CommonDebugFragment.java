/*
 * Builds the main debug page, where each button navigates to another screen, clears stored
 * preferences, posts a test notification, or flips a debug flag. Flipped flags are held by a
 * module API or helper, and the button relabels itself with the new value. Flag state lives in
 * those APIs and helpers, not in the fragment, so labels are read from them when the view is
 * created and read again after every toggle. Some toggles then restart the app at a given screen
 * with a cleared task, so the new mode applies from a fresh start. The others take effect in
 * place.
 */
package com.zensavo.cookeat.debug.page.common;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;
import androidx.fragment.app.Fragment;

import com.zensavo.cookeat.R;
import com.zensavo.cookeat.dynamiclink.api.DynamicLinkApi;
import com.zensavo.cookeat.feature.service.CookeatFeatureService;
import com.zensavo.cookeat.navigation.CookeatNavigationDictionary;
import com.zensavo.cookeat.settings.SettingsActivity;
import com.zensavo.cookeat.utils.module.InitHelper;
import com.zensavo.cookeat.utils.module.mapper.RcuHelper;
import com.zensavo.mod.user.api.GSUserManager;
import com.zensavo.modnavigation.service.NavigationManager;
import com.zensavo.modrecipes.api.RecipesApi;
import com.zensavo.modrecipes.api.myfridge.data.MyFridgeIngredientApi;
import com.zensavo.modrecipes.api.notebook.data.NotebookApi;
import com.zensavo.modrecipes.ui.vocal.slideshow.utils.RecipeVocalPrefHelper;

import java.util.UUID;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

public class CommonDebugFragment extends Fragment {
    /**
     * Lazily injected, so the InitHelper is resolved from Koin only on the first getValue(), which
     * happens only when the RCU button is pressed.
     */
    private Lazy<InitHelper> mInitHelper = KoinJavaComponent.inject(InitHelper.class);

    /**
     * Resolved eagerly when the fragment object is constructed, so the Koin container must already
     * be started before newInstance runs or the system recreates the fragment.
     */
    private CookeatFeatureService mFeatureService = KoinJavaComponent.get(CookeatFeatureService.class);
    private RecipesApi mRecipesApi = KoinJavaComponent.get(RecipesApi.class);

    public CommonDebugFragment() {
        //Required empty constructor
    }

    public static CommonDebugFragment newInstance() {
        return new CommonDebugFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_debug_common, container, false);

        /*CHARTE*/
        ((Button) view.findViewById(R.id.bt_activity_debug_charte_demo))
            .setOnClickListener(v -> NavigationManager.getInstance().goTo(getActivity(), CookeatNavigationDictionary.DemoPath.TAG));

        // The label shows the state at view creation, and the click handler reads the getter again
        // after toggling rather than assuming the flip took effect.
        Button debugRecipesModeBtn = view.findViewById(R.id.bt_activity_debug_recipes_debug_mode);
        debugRecipesModeBtn.setText("Recipes Debug Mode : " + mRecipesApi.isDebugModeEnabled());
        debugRecipesModeBtn.setOnClickListener(v -> {
            mRecipesApi.setIsDebugModeEnabled(!mRecipesApi.isDebugModeEnabled());
            debugRecipesModeBtn.setText("Recipes Debug Mode : " + mRecipesApi.isDebugModeEnabled());
            // NEW_TASK together with CLEAR_TASK wipes the existing back stack, this debug page
            // included, and starts the recipes screen as the root of a new task.
            NavigationManager.getInstance().goTo(getActivity(), CookeatNavigationDictionary.CktRecipesPath.TAG,
                    Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        });

        Button debugMarketingModeBtn = view.findViewById(R.id.bt_activity_debug_recipes_marketing_mode);
        debugMarketingModeBtn.setText("Recipes Marketing Mode : " + mRecipesApi.isMarketingModeEnabled());
        debugMarketingModeBtn.setOnClickListener(v -> {
            mRecipesApi.setMarketingModeEnabled(!mRecipesApi.isMarketingModeEnabled());
            debugMarketingModeBtn.setText("Recipes Marketing Mode : " + mRecipesApi.isMarketingModeEnabled());
            NavigationManager.getInstance().goTo(getActivity(), CookeatNavigationDictionary.CktRecipesPath.TAG,
                    Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        });

        /*NOTIFICATION*/
        ((Button) view.findViewById(R.id.bt_activity_debug_show_notification))
            .setOnClickListener(v -> {
                // scheduleNotification needs API 26 because it creates a notification channel, so
                // on older devices this click does nothing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // A fresh random UUID per click gives a different notification id, so each
                    // press adds a notification instead of replacing the last one.
                    scheduleNotification(UUID.randomUUID());
                }
            });

        ((Button) view.findViewById(R.id.bt_configuration))
            .setOnClickListener(v -> NavigationManager.getInstance().goTo(getActivity(), CookeatNavigationDictionary.ConfigurationPath.TAG));

        ((Button) view.findViewById(R.id.bt_vocal_reset_prefs))
            .setOnClickListener(v -> RecipeVocalPrefHelper.clearAllPrefs());


        /*DYNAMIC LINK*/
        Button debugDynamicLinkModeBtn = view.findViewById(R.id.bt_activity_debug_dynamic_link_debug_mode);
        debugDynamicLinkModeBtn.setText("Dynamic Link Debug Mode : " + DynamicLinkApi.getInstance().isDebugModeEnabled());
        debugDynamicLinkModeBtn.setOnClickListener(v -> {
            // Only the flag and label change; unlike the recipes toggles, no restart follows.
            DynamicLinkApi.getInstance().setDebugModeEnabled(!DynamicLinkApi.getInstance().isDebugModeEnabled());
            debugDynamicLinkModeBtn.setText("Dynamic Link Debug Mode : " + DynamicLinkApi.getInstance().isDebugModeEnabled());
        });

        Button debugRcuModeBtn = view.findViewById(R.id.bt_rcu_debug_mode);
        debugRcuModeBtn.setText("RCU Debug Mode : " + RcuHelper.isRcuEnabledMode());
        debugRcuModeBtn.setOnClickListener(v -> {
            // The order is: flip the flag, hard logout, relabel, refresh the module configs, then
            // restart from the splash screen with a cleared task. The app therefore starts again
            // from its entry point with no logged-in session.
            RcuHelper.setRcuEnabledMode(!RcuHelper.isRcuEnabledMode());
            GSUserManager.getInstance().logoutHard();
            debugRcuModeBtn.setText("RCU Debug Mode : " + RcuHelper.isRcuEnabledMode());
            mInitHelper.getValue().refreshModsConfig();
            NavigationManager.getInstance().goTo(getActivity(), CookeatNavigationDictionary.SplashScreenPath.TAG,
                    Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        });

        Button notebookDebugModeBtn = view.findViewById(R.id.bt_debug_notebook_debug_mode);
        notebookDebugModeBtn.setText("Notebook Debug Mode : " + NotebookApi.getInstance().isDebugModeEnabled());
        notebookDebugModeBtn.setOnClickListener(v -> {
            NotebookApi.getInstance().setIsDebugModeEnabled(!NotebookApi.getInstance().isDebugModeEnabled());
            notebookDebugModeBtn.setText("Notebook Debug Mode : " + NotebookApi.getInstance().isDebugModeEnabled());
        });

        Button chuckDebugBtn = view.findViewById(R.id.bt_debug_chuck);
        chuckDebugBtn.setText("Chuck : " + mFeatureService.isChuckEnabled());
        chuckDebugBtn.setOnClickListener(v -> {
            // Unlike the other buttons, the toggle itself is delegated to the feature service, and
            // the label reads isChuckEnabled again afterwards.
            mFeatureService.toggleChuckNotification();
            chuckDebugBtn.setText("Chuck : " + mFeatureService.isChuckEnabled());
        });

        Button myFridgeDebugBtn = view.findViewById(R.id.bt_debug_myfridge_debug_mode);
        myFridgeDebugBtn.setText("MyFridge Debug Mode : " + MyFridgeIngredientApi.getInstance().isDebugModeEnabled());
        myFridgeDebugBtn.setOnClickListener(v -> {
            MyFridgeIngredientApi.getInstance().setDebugModeEnabled(!MyFridgeIngredientApi.getInstance().isDebugModeEnabled());
            myFridgeDebugBtn.setText("MyFridge Debug Mode : " + MyFridgeIngredientApi.getInstance().isDebugModeEnabled());
        });

        return view;
    }

    /**
     * This display a notification for testing purpose in debug menu
     *
     * @param notificationId the id of the notification, this way we will allow to have a new notification everytime
     */
    @RequiresApi(Build.VERSION_CODES.O)
    public void scheduleNotification(UUID notificationId) {
        // Tapping the notification opens SettingsActivity. addNextIntentWithParentStack also adds
        // its declared parent activities, so Back from settings goes through them instead of
        // leaving the app.
        Intent intent = new Intent(getActivity(), SettingsActivity.class);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(getActivity());
        stackBuilder.addNextIntentWithParentStack(intent);

        // Request code 0 with FLAG_UPDATE_CURRENT makes every call map to the same PendingIntent,
        // updated in place, since the intent is identical each time.
        PendingIntent pendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
        // The channel id is the package name plus a fixed suffix, so all test notifications share
        // one channel. Creating an existing channel again does not reset the importance the user
        // chose for it.
        NotificationChannel notificationChannel = new NotificationChannel(getActivity()
                .getPackageName() + ".channel.debug", "Debug", NotificationManager.IMPORTANCE_DEFAULT);
        NotificationCompat.Builder builder =
                new NotificationCompat.Builder(getActivity(), notificationChannel.getId())
                        .setContentTitle("Title")
                        .setContentText("Message")
                        .setContentIntent(pendingIntent)
                        .setAutoCancel(true)
                        .setSmallIcon(R.drawable.ic_notification);
        NotificationManager notificationManager =
                (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
        // The channel is registered before notify because, on API 26 and later, a notification
        // posted to an unregistered channel is not shown.
        if (notificationManager != null) {
            notificationManager.createNotificationChannel(notificationChannel);
            // The UUID's 32-bit hashCode serves as the int id. Two UUIDs can still hash to the
            // same value, in which case the older notification is replaced.
            notificationManager.notify(notificationId.hashCode(), builder.build());
        }
    }

}
