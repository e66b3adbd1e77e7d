package com.zensavo.cookeat;

import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.zensavo.cookeat.addons.AddonFactory;
import com.zensavo.cookeat.addons.cookeo.dashboard.CookeoAddon;
import com.zensavo.cookeat.addons.iot.service.IotApplianceService;
import com.zensavo.cookeat.addons.iot.service.IotPairingService;
import com.zensavo.gsmodappliance.api.ApplianceApi;
import com.zensavo.mod.user.api.GSUserManager;
import com.zensavo.modble.managers.GSBleManager;
import com.zensavo.moddatatracking.DataTrackingApi;
import com.zensavo.moddatatracking.utils.DataTrackingPrefHelper;
import com.zensavo.modrecipes.api.data.searchhistory.api.SearchHistoryApi;
import com.zensavo.modrecipes.api.myfridge.data.MyFridgeIngredientApi;
import com.zensavo.modrecipes.api.notebook.data.NotebookApi;
import com.zensavo.modrecipes.ui.recipe.sbs.addon.AddonManager;
import com.zensavo.modrecipes.ui.recipe.sbs.dashboard.DashboardManager;

import kotlin.jvm.functions.Function0;

import org.greenrobot.eventbus.EventBus;
import org.koin.core.context.GlobalContextKt;
import org.koin.java.KoinJavaComponent;

/**
 * The application Robolectric builds for each test in place of {@link CookeatApplication} (it
 * takes the "Test" + name class of the manifest's application when there is one): a process
 * starts Koin once and builds its singletons once, while here a new application starts for each
 * test, so the previous test's Koin is stopped and its singletons dropped first (what Kotlin
 * objects took from it is taken anew), as in a new process (the process lifecycle starts anew),
 * and the manifest's providers are created before it, as a process creates them.
 */
public class TestCookeatApplication extends CookeatApplication {

    @Override
    public void onCreate() {
        // super.onCreate starts Koin again, and Koin refuses to start while a global one is still
        // running, so the previous test's Koin is stopped first.
        GlobalContextKt.stopKoin();
        // Sticky events and subscribers of the previous test's application would otherwise still
        // be on the default bus.
        drop(EventBus.class, "defaultInstance");
        drop(AddonManager.class, "instance");
        drop(GSBleManager.class, "instance");
        drop(DashboardManager.class, "sInstance");
        drop(GSUserManager.class, "sGSUserManager");
        drop(CookeoAddon.class, "frameParser");
        drop(ApplianceApi.class, "sApplianceApi");
        drop(NotebookApi.class, "sNotebookApi");
        drop(SearchHistoryApi.class, "sSearchHistoryApi");
        drop(MyFridgeIngredientApi.class, "sMyFridgeIngredientApi");
        drop(DataTrackingApi.class, "sInstance");
        drop(DataTrackingPrefHelper.class, "instance");
        // ProcessLifecycleOwner is one object for the whole run: a new registry and zeroed
        // counters, with pause and stop marked as sent, make it look like a process that has not
        // yet started.
        LifecycleOwner process = ProcessLifecycleOwner.get();
        set(process, "mRegistry", new LifecycleRegistry(process));
        set(process, "mStartedCounter", 0);
        set(process, "mResumedCounter", 0);
        set(process, "mPauseSent", true);
        set(process, "mStopSent", true);
        // a process creates the manifest's providers before the application; Robolectric waits for their first use
        try {
            // Acquiring a client creates the provider; closing the client releases only the
            // client, and the provider stays created.
            for (ProviderInfo provider : getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_PROVIDERS).providers) {
                getContentResolver().acquireContentProviderClient(provider.authority).close();
            }
        } catch (PackageManager.NameNotFoundException e) {
            // The application's own package is always installed, so this is never expected.
            throw new IllegalStateException(e);
        }
        // Runs only after every reset above, so the application builds its singletons from
        // scratch.
        super.onCreate();
        // Must follow super.onCreate: the new initializer resolves from the Koin that call starts.
        injectAnew(AddonFactory.class, "iotApplianceService", IotApplianceService.class);
        injectAnew(AddonFactory.class, "iotPairingService", IotPairingService.class);
    }

    /**
     * The field must exist under this exact name; a renamed field makes every application start
     * fail with IllegalStateException.
     */
    private static void drop(Class<?> type, String field) {
        try {
            java.lang.reflect.Field singleton = type.getDeclaredField(field);
            singleton.setAccessible(true);
            singleton.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A Kotlin object's property injected by Koin (a lazy bound to the first Koin, kept for the whole run): resolved from this Koin on next use. */
    private static void injectAnew(Class<?> owner, String property, Class<?> type) {
        try {
            // Kotlin stores the delegate of a delegated property in a static field named property
            // + "$delegate".
            java.lang.reflect.Field delegate = owner.getDeclaredField(property + "$delegate");
            delegate.setAccessible(true);
            Object lazy = delegate.get(null);
            set(lazy, "initializer", (Function0<Object>) () -> KoinJavaComponent.get(type));
            set(lazy, "_value", Class.forName("kotlin.UNINITIALIZED_VALUE").getField("INSTANCE").get(null));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The field is looked up on the runtime class itself, so a field declared only in a superclass
     * is not found.
     */
    private static void set(Object owner, String field, Object value) {
        try {
            java.lang.reflect.Field state = owner.getClass().getDeclaredField(field);
            state.setAccessible(true);
            state.set(owner, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
