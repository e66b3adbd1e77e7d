/*
 * Gives the shopping list screens a base context wrapped with the language and market of the
 * module configuration from ShoppingListApi, and a toolbar set as the action bar whose up button
 * runs the back action. attachBaseContext runs before onCreate, so that configuration must already
 * be available.
 */
package zensavo.com.shoppinglist.ui.base;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.zensavo.modcore.GSModuleConfig;
import com.zensavo.modcore.component.ContextWrapper;

import zensavo.com.shoppinglist.api.ShoppingListApi;

/**
 * Base activity of the shopping list screens: the module's language and market, a toolbar with an
 * up button that goes back.
 */
public abstract class ShoppingListBaseActivity extends AppCompatActivity {

    protected void setupToolbar(Toolbar toolbar, String title) {
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle(title);
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        final GSModuleConfig config = ShoppingListApi.getInstance().getModuleConfiguration();
        final ContextWrapper contextWrapper = ContextWrapper.wrap(newBase, config.getLang(), config.getMarket());
        // When wrap returns null, the unwrapped context is attached instead.
        super.attachBaseContext(contextWrapper != null ? contextWrapper : newBase);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Returning true marks the up event as handled.
        onBackPressed();
        return true;
    }
}
