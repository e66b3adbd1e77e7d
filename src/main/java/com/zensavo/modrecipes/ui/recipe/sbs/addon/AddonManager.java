/*
 * Keeps one process-wide registry of recipe addons and sends each recipe lifecycle call to the
 * addon that holds that recipe. Addons in mRegisteredAddons serve only as per-domain factories.
 * mAddons holds the live addons: startup addons added up front, and per-recipe addons made on
 * demand by createRecipe. Lookups scan mAddons in insertion order and return the first match, with
 * recipes matched by functional id. Calls are expected in the order createRecipe, startRecipe,
 * then finishRecipe or destroyRecipe, because each later call only logs an error when no addon
 * holds the recipe.
 */
package com.zensavo.modrecipes.ui.recipe.sbs.addon;

import android.text.TextUtils;

import com.zensavo.modrecipes.api.beans.get.RecipesRecipe;
import com.zensavo.modrecipes.api.events.AlertEvent;
import com.zensavo.modrecipes.ui.recipe.sbs.RecipeStateCallback;
import com.zensavo.modrecipes.ui.recipe.sbs.dashboard.AbsDashboardContainer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class AddonManager {

    /**
     * The timer and alarm methods below all log with these two formats, passing the recipe title
     * as the only argument.
     */
    private static final String LOG_SUCCESS_START_ALARM =
            "start alarms for current step for : %s";
    private static final String LOG_FAIL_START_ALARM =
            "trying to start alarms for non created recipe : %s";

    /**
     * Lazily created singleton; reset() sets it back to null, so the next getInstance() builds a
     * fresh, empty manager.
     */
    private static AddonManager instance;

    /**
     * Fallback factory that createAddonForRecipe uses when no registered addon matches the
     * recipe's domain; it stays null until setDefaultAddon is called, and reset() clears it.
     */
    private AbsAddon mDefaultAddon;

    /**
     * Factory addons found by exact domain match; within this class they are only used through
     * createAddon(recipe) and onRemoved.
     */
    private final List<AbsAddon> mRegisteredAddons;
    /**
     * Live addons, both startup and per-recipe; most methods here lock on this list's monitor, and
     * its order decides which addon the "first" lookups return.
     */
    private final List<AbsAddon> mAddons;

    /**
     * Called after a new per-recipe addon has been added to mAddons; may be null.
     */
    private RecipeAddonCreationListener mAddonCreationListener;

    public AddonManager() {
        mRegisteredAddons = new ArrayList<>();
        mAddons = new ArrayList<>();
    }

    /**
     * Synchronized on the class, so two threads cannot both build an instance.
     */
    public static synchronized AddonManager getInstance() {
        if (instance == null) {
            instance = new AddonManager();
        }
        return instance;
    }

    // CONFIG
    public void setDefaultAddon(final AbsAddon defaultAddon) {
        mDefaultAddon = defaultAddon;
    }

    /**
     * Duplicates are not checked; getRegisteredAddonForDomainOrDefault uses the first one whose
     * domain matches.
     */
    public void registerAddon(final AbsAddon addon) {
        synchronized (mRegisteredAddons) {
            mRegisteredAddons.add(addon);
        }
    }

    /**
     * Unlike setStartupAddon, this keeps any existing startup addons, so several domains can each
     * have one.
     */
    public void addStartupAddon(final AbsAddon addon) {
        synchronized (mAddons) {
            addon.setStartupAddon(true);
            mAddons.add(addon);
        }
    }

    /**
     * Domains are matched ignoring case, and each match gets onRemoved before it is dropped from
     * both the live and the registered lists. Matches are collected first and removed afterwards,
     * because removing inside the for-each would throw ConcurrentModificationException.
     */
    public void removeAddonFromDomain(final String domain) {
        synchronized (mAddons) {
            final List<AbsAddon> toRemove = new ArrayList<>();
            for (AbsAddon addon : mAddons) {
                if (addon.getDomain().equalsIgnoreCase(domain)) {
                    addon.onRemoved();
                    toRemove.add(addon);
                }
            }
            mAddons.removeAll(toRemove);
        }

        synchronized (mRegisteredAddons) {
            final List<AbsAddon> toRemove = new ArrayList<>();
            for (AbsAddon addon : mRegisteredAddons) {
                if (addon.getDomain().equalsIgnoreCase(domain)) {
                    addon.onRemoved();
                    toRemove.add(addon);
                }
            }
            mRegisteredAddons.removeAll(toRemove);
        }
    }

    /**
     * Unlinks every startup addon of any domain through the iterator and calls onRemoved on each,
     * then adds the given one, so afterwards it is the only startup addon.
     */
    public void setStartupAddon(final AbsAddon addon) {
        synchronized (mAddons) {
            for (Iterator<AbsAddon> iterator = mAddons.iterator(); iterator.hasNext(); ) {
                final AbsAddon absAddon = iterator.next();
                if (absAddon.isStartupAddon()) {
                    iterator.remove();
                    absAddon.onRemoved();
                }
            }
            addon.setStartupAddon(true);
            mAddons.add(addon);
        }
    }

    /**
     * Returns the live list, not a copy, so callers that iterate it should hold its monitor as the
     * methods here do.
     */
    public List<AbsAddon> getRegisteredAddons() {
        return mRegisteredAddons;
    }

    /**
     * Calls onRemoved on every live and registered addon, empties both lists and drops the
     * singleton; the next getInstance() returns a new manager with no creation listener set.
     */
    public void reset() {
        mDefaultAddon = null;

        synchronized (mAddons) {
            for (AbsAddon addon : mAddons) {
                addon.onRemoved();
            }
            mAddons.clear();
        }

        synchronized (mRegisteredAddons) {
            for (AbsAddon addon : mRegisteredAddons) {
                addon.onRemoved();
            }
            mRegisteredAddons.clear();
        }

        instance = null;
    }

    /**
     * Returns the first addon in mAddons whose recipe is started, or null when none is.
     */
    public synchronized AbsAddon getFirstStarted() {
        AbsAddon firstStartedAddon = null;

        synchronized (mAddons) {
            for (AbsAddon addon : mAddons) {
                if (addon.isRecipeStarted()) {
                    firstStartedAddon = addon;
                    break;
                }
            }
        }

        return firstStartedAddon;
    }

    /**
     * Compares the domain case-sensitively, unlike most domain checks here, and returns null
     * rather than any fallback when no addon of that domain has a started recipe.
     */
    public synchronized AbsAddon getFirstStartedForDomainOrDefault(final String domain) {
        AbsAddon firstStartedAddon = null;

        synchronized (mAddons) {
            for (AbsAddon addon : mAddons) {
                if (domain.equals(addon.getDomain()) && addon.isRecipeStarted()) {
                    firstStartedAddon = addon;
                    break;
                }
            }
        }

        return firstStartedAddon;
    }

    /**
     * Builds a new list, so callers may change it without touching mAddons.
     */
    public synchronized List<AbsAddon> getStartUpAddons() {
        final List<AbsAddon> startUpAddons = new ArrayList<>();

        synchronized (mAddons) {
            for (AbsAddon addon : mAddons) {
                if (addon.isStartupAddon()) {
                    startUpAddons.add(addon);
                }
            }
        }

        return startUpAddons;
    }

    // REMOTE CALLS
    public void createRecipe(final RecipesRecipe recipe) {
        // Does nothing if an addon already holds a recipe with the same functional id. Otherwise
        // an idle startup addon of the recipe's domain takes the recipe. If there is no such
        // addon, or it is already running a recipe, a new addon is built from the factory.
        // Example: if the oven's startup addon is running recipe A, recipe B gets a new addon; if
        // it is idle, B is loaded into it.
        synchronized (mAddons) {
            if (getAddonForRecipe(recipe) != null) {
                Timber.d("retrieving already created recipe %s", recipe.getTitle());
                return;
            }

            AbsAddon addon = getStartupAddonForDomain(recipe.getDomain().getKey());

            if (addon == null || addon.isRecipeStarted()) {
                addon = createAddonForRecipe(recipe);
                Timber.d("create recipe: %s", recipe.getTitle());
            }

            // Runs on both paths; for a reused startup addon this replaces any recipe its holder
            // had.
            addon.getRecipeHolder().setRecipe(recipe);
            Timber.d("set recipe: %s", recipe.getTitle());
        }

        // Runs after the lock is released; logHolders takes the lock again itself.
        logHolders();
    }

    public void startRecipe(final RecipesRecipe recipe) {
        synchronized (mAddons) {
            final AbsAddon addon = getAddonForRecipe(recipe);
            if (addon != null) {
                final AbsAddon startupAddon = getStartupAddonForDomain(recipe.getDomain().getKey());

                // The recipe moves only when it sits in a non-startup addon and the domain has an
                // idle startup addon; a recipe already held by a startup addon is started in
                // place.
                if (addon.isStartupAddon() || startupAddon == null || startupAddon.isRecipeStarted()) {
                    if (addon.isStartupAddon()) {
                        addon.startRecipe();
                    }
                } else {
                    // The switch must come first, so the startup addon's holder has the recipe and
                    // the state callback when startRecipe runs.
                    switchRecipeAddon(recipe, addon, startupAddon);
                    startupAddon.startRecipe();
                }

                Timber.d("start recipe : %s", recipe.getTitle());
            } else {
                Timber.e("trying to start non created recipe : %s", recipe.getTitle());
            }
        }

        logHolders();
    }

    /**
     * Moves the recipe and its state callback to the startup addon, then unregisters the callback
     * on the old addon, removes it from mAddons and calls onRemoved. Callers hold the mAddons
     * monitor.
     */
    private void switchRecipeAddon(final RecipesRecipe recipe, final AbsAddon addon, final AbsAddon startupAddon) {
        startupAddon.getRecipeHolder().setRecipe(recipe);
        startupAddon.registerRecipeStateCallback(addon.getRecipeStateCallback());

        addon.unregisterRecipeStateCallback();
        mAddons.remove(addon);
        addon.onRemoved();
    }

    /**
     * Only the lookup and hasRecipeStarted take the mAddons lock. After finishing, a sticky
     * AlertEvent with state NONE and this addon's id is posted only when no addon still has a
     * started recipe; being sticky, it also reaches subscribers that register later.
     */
    public void finishRecipe(final RecipesRecipe recipe) {
        final AbsAddon addon = getAddonForRecipe(recipe);
        if (addon != null) {
            addon.finishRecipe();

            logHolders();

            if (!hasRecipeStarted()) {
                EventBus.getDefault().postSticky(new AlertEvent(AlertEvent.AlertState.NONE, addon.getId()));
            }
        } else {
            Timber.e("Trying to finish a recipe not started ! %s", recipe.getTitle());
        }
    }

    /**
     * Only a recipe that is not started is destroyed: its holder is emptied, and a non-startup
     * addon is also removed and given onRemoved, while a startup addon stays in the list for
     * reuse. A started recipe is left as it is, with nothing logged.
     */
    public void destroyRecipe(final RecipesRecipe recipe) {
        synchronized (mAddons) {
            final AbsAddon addon = getAddonForRecipe(recipe);
            if (addon != null) {
                if (!addon.isRecipeStarted()) {
                    addon.getRecipeHolder().setRecipe(null);
                    if (!addon.isStartupAddon()) {
                        mAddons.remove(addon);
                        addon.onRemoved();
                    }
                }
            } else {
                Timber.e("Trying to destroy a recipe not created ! %s", recipe.getTitle());
            }
        }
    }

    /**
     * startTimer, stopTimer, startAlarms and stopAlarms share one shape: look up the addon by the
     * recipe's functional id under the lock, forward the call, or log an error when no addon holds
     * the recipe.
     */
    public void startTimer(RecipesRecipe recipe) {
        synchronized (mAddons) {
            AbsAddon addon = getAddonForRecipe(recipe);
            if (addon != null) {
                addon.startTimer();
                Timber.d(LOG_SUCCESS_START_ALARM, recipe.getTitle());
            } else {
                Timber.e(LOG_FAIL_START_ALARM, recipe.getTitle());
            }
        }
    }

    public void stopTimer(RecipesRecipe recipe) {
        synchronized (mAddons) {
            AbsAddon addon = getAddonForRecipe(recipe);
            if (addon != null) {
                addon.stopTimer();
                Timber.d(LOG_SUCCESS_START_ALARM, recipe.getTitle());
            } else {
                Timber.e(LOG_FAIL_START_ALARM, recipe.getTitle());
            }
        }
    }

    public void startAlarms(final RecipesRecipe recipe) {
        synchronized (mAddons) {
            AbsAddon addon = getAddonForRecipe(recipe);
            if (addon != null) {
                addon.startAlarms();
                Timber.d(LOG_SUCCESS_START_ALARM, recipe.getTitle());
            } else {
                Timber.e(LOG_FAIL_START_ALARM, recipe.getTitle());
            }
        }
    }

    public void stopAlarms(final RecipesRecipe recipe) {
        synchronized (mAddons) {
            AbsAddon addon = getAddonForRecipe(recipe);
            if (addon != null) {
                addon.stopAlarms();
                Timber.d(LOG_SUCCESS_START_ALARM, recipe.getTitle());
            } else {
                Timber.e(LOG_FAIL_START_ALARM, recipe.getTitle());
            }
        }
    }

    /**
     * Reads the started flag from the recipe holder; a null recipe gives false.
     */
    public synchronized boolean isRecipeStarted(final RecipesRecipe recipe) {
        if (recipe != null) {
            final AbsAddon addon = getAddonForRecipe(recipe);
            return (addon != null) && addon.getRecipeHolder().isRecipeStarted();
        } else {
            return false;
        }
    }

    /**
     * True when any addon whose domain equals the recipe's domain key (case-sensitive) has a
     * started recipe; a null recipe gives false.
     */
    public synchronized boolean isAnotherRecipeStarted(final RecipesRecipe recipe) {
        if (recipe != null) {
            final AbsAddon addon = getFirstStartedForDomainOrDefault(recipe.getDomain().getKey());
            return addon != null && addon.isRecipeStarted();
        } else {
            return false;
        }
    }

    /**
     * True when the addon's connection holder reports the appliance cooking while that addon has
     * no started recipe.
     */
    public synchronized boolean isManualBakingRunning(final RecipesRecipe recipe) {
        if (recipe != null) {
            final AbsAddon addon = getAddonForRecipe(recipe);
            return (addon != null) && (addon.getConnectionHolder().isApplianceCooking() && !addon.isRecipeStarted());
        } else {
            return false;
        }
    }

    /**
     * Matches on the recipe's grouping id rather than its own functional id; an empty or null id
     * returns false without scanning.
     */
    public synchronized boolean isTopRecipeStarted(final String topRecipeFunctionalId) {
        if (TextUtils.isEmpty(topRecipeFunctionalId)) {
            return false;
        } else {
            final AbsAddon addon = getAddonForTopRecipeId(topRecipeFunctionalId);
            return (addon != null) && addon.getRecipeHolder().isRecipeStarted();
        }
    }

    /**
     * Looks the addon up twice, once inside isTopRecipeStarted and once here. Returns the
     * functional id of the recipe held by the first addon whose grouping id matches, or null when
     * that recipe is not started.
     */
    public synchronized String getStartedRecipeId(final String topRecipeFunctionalId) {
        if (isTopRecipeStarted(topRecipeFunctionalId)) {
            final AbsAddon startedAddon = getAddonForTopRecipeId(topRecipeFunctionalId);

            if (startedAddon != null) {
                return startedAddon.getRecipeHolder().getRecipe().getFunctionalId();
            }
        }

        return null;
    }

    // ADDONS
    private AbsAddon createAddonForRecipe(final RecipesRecipe recipe) {
        // Precondition: either a factory exists for the domain or mDefaultAddon is set, otherwise
        // createAddon is called on null. The nested lock is reentrant when createRecipe already
        // holds mAddons.
        final AbsAddon addon = getRegisteredAddonForDomainOrDefault(recipe.getDomain().getKey()).createAddon(recipe);
        synchronized (mAddons) {
            mAddons.add(addon);
        }

        // The listener runs after the addon is in mAddons, so lookups made from inside it find the
        // new addon.
        if (mAddonCreationListener != null) {
            mAddonCreationListener.onRecipeAddonCreated(addon, recipe);
        }

        return addon;
    }

    /**
     * Case-insensitive domain match; returns the first startup addon of that domain, or null.
     */
    public AbsAddon getStartupAddonForDomain(final String domain) {
        AbsAddon startupAddon = null;

        synchronized (mAddons) {
            for (AbsAddon addon : mAddons) {
                if (addon.getDomain().equalsIgnoreCase(domain) && addon.isStartupAddon()) {
                    startupAddon = addon;
                    break;
                }
            }
        }

        return startupAddon;
    }

    public AbsAddon getAddonForRecipe(final RecipesRecipe recipe) {
        // Dereferences the recipe, its Fid and the functional id, so the recipe must not be null.
        return getAddonForRecipeFunctionalId(recipe.getFid().getFunctionalId());
    }

    public AbsAddon getAddonForRecipeFunctionalId(final String recipeFunctionalId) {
        AbsAddon retrievedAddon = null;

        synchronized (mAddons) {
            for (AbsAddon addon : mAddons) {
                final AbsRecipeHolder recipeHolder = addon.getRecipeHolder();
                // Addons whose holder is null or empty are skipped, so an emptied startup addon
                // never matches.
                if ((recipeHolder != null) && (recipeHolder.getRecipe() != null) && (addon.getRecipeHolder().getRecipe().getFid().getFunctionalId().equals(recipeFunctionalId))) {
                    retrievedAddon = addon;
                    break;
                }
            }
        }

        return retrievedAddon;
    }

    public AbsAddon getAddonForTopRecipeId(final String topRecipeFunctionalId) {
        AbsAddon retrievedAddon = null;

        synchronized (mAddons) {
            for (AbsAddon addon : mAddons) {
                final AbsRecipeHolder recipeHolder = addon.getRecipeHolder();
                // Same scan as getAddonForRecipeFunctionalId, but compares the held recipe's
                // grouping id.
                if ((recipeHolder != null) && (recipeHolder.getRecipe() != null) && (addon.getRecipeHolder().getRecipe().getGroupingId().getFunctionalId().equals(topRecipeFunctionalId))) {
                    retrievedAddon = addon;
                    break;
                }
            }
        }

        return retrievedAddon;
    }

    /**
     * Matches the addon's own numeric id, the value finishRecipe puts into AlertEvent.
     */
    public AbsAddon getAddonForId(final long id) {
        AbsAddon retrievedAddon = null;

        synchronized (mAddons) {
            for (AbsAddon addon : mAddons) {
                if (id == addon.getId()) {
                    retrievedAddon = addon;
                    break;
                }
            }
        }

        return retrievedAddon;
    }

    public boolean hasAddonWithConnectibleAppliances() {
        boolean hasConnectableAddon = false;

        synchronized (mAddons) {
            if (!mAddons.isEmpty()) {
                // The loop condition stops at the first addon whose appliance is connectible; the
                // isEmpty check only skips an empty loop.
                for (int i = 0; i < mAddons.size() && !hasConnectableAddon; ++i) {
                    hasConnectableAddon = mAddons.get(i).isApplianceConnectible();
                }
            }
        }

        return hasConnectableAddon;
    }

    /**
     * Exact, case-sensitive domain match over the factories; falls back to mDefaultAddon, which
     * may be null.
     */
    private AbsAddon getRegisteredAddonForDomainOrDefault(final String domain) {
        synchronized (mRegisteredAddons) {
            for (AbsAddon addon : mRegisteredAddons) {
                if (domain.equals(addon.getDomain())) {
                    return addon;
                }
            }
        }
        return mDefaultAddon;
    }

    /**
     * Picks at most one started addon, the first in list order, plus the startup addons of other
     * domains; when none is started, all startup addons are used. Example: [oven startup idle,
     * oven addon started, hob startup idle] yields the started oven addon and the hob startup
     * addon, because the oven startup addon shares the started domain. Addons without a dashboard
     * container are skipped.
     */
    public Collection<AbsDashboardContainer> getAllDashboardContainers() {
        final List<AbsDashboardContainer> dashboardContainers = new ArrayList<>();

        synchronized (mAddons) {
            AbsAddon startedAddon = null;

            final List<AbsAddon> startupAddons = new ArrayList<>();
            final List<AbsAddon> filteredAddons = new ArrayList<>();

            for (AbsAddon addon : mAddons) {
                // Because of the else-if, a second started addon is kept only if it is a startup
                // addon; other started addons are dropped.
                if (addon.isRecipeStarted() && (startedAddon == null)) {
                    // on the first started addon found we choose him
                    startedAddon = addon;
                } else if (addon.isStartupAddon()) {
                    startupAddons.add(addon);
                }
            }

            if (startedAddon != null) {
                filteredAddons.add(startedAddon);
                for (AbsAddon addon : startupAddons) {
                    if (!addon.getDomain().equalsIgnoreCase(startedAddon.getDomain())) {
                        filteredAddons.add(addon);
                    }
                }
            } else {
                // if no recipe started all startup addons are returned
                filteredAddons.addAll(startupAddons);
            }

            for (AbsAddon addon : filteredAddons) {
                final AbsDashboardContainer absDashboardContainer = addon.getDashboardContainer();
                if (absDashboardContainer != null) {
                    dashboardContainers.add(absDashboardContainer);
                }
            }
        }

        return dashboardContainers;
    }

    /**
     * Logs one row per live addon: S_ or __ for the startup flag, then the index, domain and id,
     * then the started flag, recipe title and step index. A row whose holder is null gets no
     * newline, so the next row continues on the same line.
     */
    public void logHolders() {
        final StringBuilder sb = new StringBuilder();
        int i = 0;
        synchronized (mAddons) {
            for (AbsAddon addon : mAddons) {
                final AbsRecipeHolder recipeHolder = addon.getRecipeHolder();
                sb.append(addon.isStartupAddon() ? "S_" : "__");
                sb.append(i++).append(" | ").append(addon.getDomain()).append(" | ").append(addon.getId());

                if (recipeHolder != null) {
                    sb.append(" | ").append(recipeHolder.isRecipeStarted());
                    final RecipesRecipe recipe = recipeHolder.getRecipe();
                    sb.append(" | ").append((recipe != null) ? recipe.getTitle() : "No recipe");
                    sb.append(" | ").append(recipeHolder.getStepIndex());
                    sb.append("\n");
                } else {
                    sb.append(" | recipeHolder <null>");
                }
            }
        }

        // sb is empty only when mAddons is empty.
        if (sb.length() > 0) {
            Timber.v(sb.toString());
        } else {
            Timber.v("No recipe holder yet !");
        }
    }

    /**
     * True as soon as any live addon reports a started recipe.
     */
    public boolean hasRecipeStarted() {
        boolean recipeStarted = false;

        synchronized (mAddons) {
            for (AbsAddon addon : mAddons) {
                if (addon.isRecipeStarted()) {
                    recipeStarted = true;
                    break;
                }
            }
        }

        return recipeStarted;
    }

    public boolean hasRecipeStartedForDomain(final String domain) {
        boolean recipeStarted = false;

        synchronized (mAddons) {
            for (AbsAddon addon : mAddons) {
                if (addon.isRecipeStarted() && addon.getDomain().equalsIgnoreCase(domain)) {
                    recipeStarted = true;
                    break;
                }
            }
        }

        return recipeStarted;
    }

    public RecipesRecipe getRecipeStartedForDomain(final String domain) {
        RecipesRecipe startedRecipe = null;
        // Scans twice: first the check, then the same case-insensitive search to fetch the recipe;
        // returns null when there is no match.
        if (hasRecipeStartedForDomain(domain)) {
            synchronized (mAddons) {
                for (AbsAddon addon : mAddons) {
                    if (addon.isRecipeStarted() && addon.getDomain().equalsIgnoreCase(domain)) {
                        startedRecipe = addon.getRecipeHolder().getRecipe();
                        break;
                    }
                }
            }
        }

        return startedRecipe;
    }

    /**
     * Every live addon must have a non-null connection holder, since each one is queried.
     */
    public boolean isApplianceTransferring() {
        synchronized (mAddons) {
            for (AbsAddon addon : mAddons) {
                if (addon.getConnectionHolder().isApplianceTransferring()) {
                    return true;
                }
            }
        }
        return false;
    }

    public AbsAddon getAddonForApplianceTransferring() {
        synchronized (mAddons) {
            for (AbsAddon addon : mAddons) {
                if (addon.getConnectionHolder().isApplianceTransferring()) {
                    return addon;
                }
            }
        }
        return null;
    }

    /**
     * This method and the two callback methods below do nothing when no addon holds the recipe.
     */
    public void setStepIndexForRecipe(final RecipesRecipe recipe, final int stepIndex) {
        final AbsAddon addon = getAddonForRecipe(recipe);
        if (addon != null) {
            addon.setStepIndex(stepIndex);
        }
    }

    public void registerRecipeStateCallback(final RecipesRecipe recipe, final RecipeStateCallback recipeStateCallback) {
        final AbsAddon addon = getAddonForRecipe(recipe);
        if (addon != null) {
            addon.registerRecipeStateCallback(recipeStateCallback);
        }
    }

    public void unregisterRecipeStateCallback(final RecipesRecipe recipe) {
        final AbsAddon addon = getAddonForRecipe(recipe);
        if (addon != null) {
            addon.unregisterRecipeStateCallback();
        }
    }

    public boolean hasStartupAddon() {
        boolean startupAddon = false;

        synchronized (mAddons) {
            for (AbsAddon addon : mAddons) {
                if (addon.isStartupAddon()) {
                    startupAddon = true;
                    break;
                }
            }
        }

        return startupAddon;
    }

    public void setAddonCreationListener(final RecipeAddonCreationListener addonCreationListener) {
        mAddonCreationListener = addonCreationListener;
    }

    /**
     * Passes the background transition to each live addon's recipe holder, which must be non-null.
     */
    public void onApplicationBecomeBackground() {
        for (AbsAddon addon : mAddons) {
            addon.getRecipeHolder().onApplicationBackground();
        }
    }

    /**
     * Also asks each addon's connection holder to connect, passing true.
     */
    public void onApplicationBecomeForeground() {
        for (AbsAddon addon : mAddons) {
            addon.getRecipeHolder().onApplicationForeground();
            addon.getConnectionHolder().connect(true);
        }
    }
}
