/*
 * Starts a fresh Koin context whose only definition is one UserNavigator built on the given user
 * manager, for tests that resolve the navigator through Koin. start stops any running Koin,
 * initializes NavigationManager, builds the navigator without a terms-of-use wrapper, and
 * registers it. stop ends the context.
 */
package com.zensavo.mod.user;

import com.zensavo.mod.user.api.GSUserManager;
import com.zensavo.mod.user.wrapper.UserTermsOfUseWrapper;
import com.zensavo.modnavigation.service.NavigationManager;
import com.zensavo.moduser.ui.navigation.AbsUserNavigator;
import com.zensavo.moduser.ui.navigation.UserNavigator;

import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.JvmClassMappingKt;

import org.koin.core.context.GlobalContextKt;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.module.Module;
import org.robolectric.RuntimeEnvironment;

/** Test support: Koin serving the user navigator as the app wires it (here without terms of use). */
public final class UserTestKoin {

    private UserTestKoin() {
    }

    public static UserNavigator start(GSUserManager userManager) {
        // Koin refuses to start while a context is already running, so any earlier one is stopped
        // first.
        GlobalContextKt.stopKoin();
        NavigationManager.init("cookeat", "app");
        // The user manager is wrapped in a lazy that returns the test's own instance.
        UserNavigator navigator = new AbsUserNavigator(NavigationManager.getInstance(), LazyKt.lazy(() -> userManager)) {
            @Override
            public UserTermsOfUseWrapper getTermsOfUseWrapper() {
                return null;
            }
        };
        navigator.initNavigator(RuntimeEnvironment.getApplication());
        // The definition is built by hand from Java: its lambda returns the same navigator every
        // time, and Kind.Single marks it as a singleton.
        BeanDefinition<UserNavigator> definition = new BeanDefinition<>(null, null, JvmClassMappingKt.getKotlinClass(UserNavigator.class));
        definition.setDefinition((scope, parameters) -> navigator);
        definition.setKind(Kind.Single);
        Module module = new Module(false, false);
        module.declareDefinition(definition, new Options());
        GlobalContextKt.startKoin(application -> {
            application.modules(module);
            return Unit.INSTANCE;
        });
        return navigator;
    }

    public static void stop() {
        GlobalContextKt.stopKoin();
    }
}
