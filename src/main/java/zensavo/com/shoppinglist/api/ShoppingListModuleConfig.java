/*
 * Holds the module's configuration, built by a nested fluent builder. The builder takes the base
 * GenericBuilder arguments plus an optional navigator, and build() passes the builder itself to
 * the config constructor, which copies the navigator out. If setShoppingListNavigator is never
 * called, the navigator stays null.
 */
package zensavo.com.shoppinglist.api;

import com.zensavo.modcore.GSModuleConfig;

import zensavo.com.shoppinglist.navigation.ShoppingListNavigator;

/**
 * Config of module Shopping List
 */
public class ShoppingListModuleConfig extends GSModuleConfig {

    private ShoppingListNavigator mShoppingListNavigator;

    public ShoppingListModuleConfig(ShoppingListBuilder builder) {
        super(builder);
        // The navigator is copied once, so setting it on the builder after build() does not change
        // this config.
        mShoppingListNavigator = builder.ShoppingListNavigator;
    }

    public ShoppingListNavigator getShoppingListNavigator() {
        return mShoppingListNavigator;
    }

    public static class ShoppingListBuilder extends GenericBuilder<ShoppingListBuilder> {
        // Free to add your navigator (or other things here) for module ShoppingList
        private ShoppingListNavigator ShoppingListNavigator;

        public ShoppingListBuilder(String apiVersion, String majorSdkVersion, String moduleName, String modVersionCode, String modVersionName) {
            super(apiVersion, majorSdkVersion, moduleName, modVersionCode, modVersionName);
        }

        public ShoppingListBuilder setShoppingListNavigator(ShoppingListNavigator val) {
            ShoppingListNavigator = val;
            return this;
        }

        @Override
        public ShoppingListModuleConfig build() {
            // Each call creates a new config from the builder's current state.
            return new ShoppingListModuleConfig(this);
        }

        @Override
        public ShoppingListBuilder getThis() {
            return this;
        }
    }
}
