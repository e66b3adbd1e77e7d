package com.zensavo.modrecipes.ui.recipe.sbs.addon;

import android.content.Context;
import android.text.SpannableStringBuilder;

import androidx.fragment.app.Fragment;

import com.zensavo.modrecipes.api.beans.ConnectionType;
import com.zensavo.modrecipes.api.beans.get.RecipesRecipe;
import com.zensavo.modrecipes.ui.recipe.sbs.RecipeStateCallback;
import com.zensavo.modrecipes.ui.recipe.sbs.addon.connectionholder.ConnectionHolder;
import com.zensavo.modrecipes.ui.recipe.sbs.dashboard.AbsDashboardContainer;

import java.util.concurrent.atomic.AtomicLong;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds all required data for a specific addon including:
 * - recipe holder
 * - dashboard container
 * - holder that manage the connection to the appliance
 */
public abstract class AbsAddon {
    /**
     * Shared by every AbsAddon subclass, so ids are unique across all addon types in the process
     * and start at 0; the atomic counter keeps them distinct even when addons are built on
     * different threads.
     */
    private static final AtomicLong seq = new AtomicLong(0);

    protected AbsDashboardContainer mDashboardContainer;
    protected final long mId;
    protected boolean mIsStartupAddon;

    protected AddonAppliance mAddonAppliance;

    public AbsAddon() {
        mId = seq.getAndIncrement();
    }

    /**
     * Returns this instance unique identifier
     *
     * @return the instance id
     */
    public long getId() {
        return mId;
    }

    public String getDomain() {
        return getRecipeHolder().getDomain();
    }

    public boolean isStartupAddon() {
        return mIsStartupAddon;
    }

    /**
     * Marks whether this addon is the startup addon; when it becomes one, notifies the connection
     * holder.
     *
     * @param isStartupAddon whether this addon is the startup addon
     */
    public void setStartupAddon(boolean isStartupAddon) {
        mIsStartupAddon = isStartupAddon;
        // The holder is notified whenever the flag is set to true, even when it was already true.
        if (isStartupAddon) {
            getConnectionHolder().onBecameStartup();
        }
    }

    /**
     * Returns the applianceId if available.
     *
     * @return null when mAddonAppliance is null.
     */
    public String getApplianceId() {
        // Reads the field once into a local so the null check and the call use the same reference
        // even if mAddonAppliance is replaced meanwhile.
        AddonAppliance addonAppliance = mAddonAppliance;
        return addonAppliance == null ? null : addonAppliance.getApplianceId();
    }

    /**
     * Returns the groupId if available.
     *
     * @return an optional appliance group id.
     */
    public String getApplianceGroupId() {
        AddonAppliance addonAppliance = mAddonAppliance;
        return addonAppliance == null ? null : addonAppliance.getApplianceGroupId();
    }

    public boolean isApplianceConnectible() {
        AddonAppliance addonAppliance = mAddonAppliance;
        // False when no appliance is set; otherwise the connection type decides.
        return addonAppliance != null && addonAppliance.getConnectionType().isConnectible();
    }

    public boolean isApplianceBle() {
        AddonAppliance addonAppliance = mAddonAppliance;
        return addonAppliance != null && addonAppliance.getConnectionType() == ConnectionType.BLE;
    }

    /**
     * Takes into account a currently running recipe.
     *
     * @return {@code true} when a recipe is started
     */
    public boolean isRecipeStarted() {
        return getRecipeHolder().isRecipeStarted();
    }

    /**
     * This is called when this Addon is removed.
     */
    public void onRemoved() {
        // The connection is released before the recipe holder is told the addon is gone.
        getConnectionHolder().onRemoved();
        getRecipeHolder().onRemoved();
    }

    public abstract AddonAppliance getAppliance();

    /**
     * Starts the recipe of this addon.
     */
    public void startRecipe() {
        // The dashboard container is optional; without one the recipe still starts, just with no
        // event bus subscriber.
        if (mDashboardContainer != null) {
            // Register the dashboard container to the event bus
            if (!EventBus.getDefault().isRegistered(mDashboardContainer)) {
                EventBus.getDefault().register(mDashboardContainer);
            }
        }
        // Always starts from step index 0, whatever step index was set before.
        getRecipeHolder().startRecipe(0);
    }

    /**
     * Finishes the recipe of this addon.
     */
    public void finishRecipe() {
        // The recipe is finished before the container stops listening, so events posted while
        // finishing can still reach it.
        getRecipeHolder().finishRecipe();

        if (mDashboardContainer != null) {
            // Unregister the dashboard container from the event bus
            EventBus.getDefault().unregister(mDashboardContainer);
        }
    }

    public int getStepIndex() {
        return getRecipeHolder().getStepIndex();
    }

    public void setStepIndex(int index) {
        getRecipeHolder().setStepIndex(index);
    }

    public void registerRecipeStateCallback(RecipeStateCallback recipeStateCallback) {
        getRecipeHolder().registerRecipeStateCallback(recipeStateCallback);
    }

    public void unregisterRecipeStateCallback() {
        getRecipeHolder().unregisterRecipeStateCallback();
    }

    public RecipeStateCallback getRecipeStateCallback() {
        return getRecipeHolder().getRecipeStateCallback();
    }

    public void startTimer() {
        getRecipeHolder().startStepTimer();
    }

    public void stopTimer() {
        getRecipeHolder().stopStepTimer();
    }

    public void startAlarms() {
        getRecipeHolder().startAlarms();
    }

    public void stopAlarms() {
        getRecipeHolder().stopAlarms();
    }

    /**
     * @param recipe the recipe.
     * @return a new instance of this type.
     */
    public abstract AbsAddon createAddon(RecipesRecipe recipe);

    public abstract ConnectionHolder getConnectionHolder();

    /**
     * @return the managed dashboard container.
     */
    public abstract AbsDashboardContainer getDashboardContainer();

    /**
     * @return the managed recipe holder.
     */
    public abstract AbsRecipeHolder getRecipeHolder();

    /**
     * @return a fragment associated with the remote control.
     */
    public Fragment getRemoteControlFragmentAndBuildPresenter() {
        // Default is no remote control fragment; callers must handle null.
        return null;
    }

    public abstract String getApplianceCategoryName(final Context ctx);

    public abstract SpannableStringBuilder getApplianceInformation(Context context, int iconSizeInPx);
}
