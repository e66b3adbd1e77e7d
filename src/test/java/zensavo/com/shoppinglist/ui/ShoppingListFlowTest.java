/*
 * Runs the shopping list screens on Robolectric with the module's API and its Realm storage,
 * driving the views by hand and then checking what was stored. setUp resets the ShoppingListApi
 * instance, sets up navigation from the app's scheme and host strings and initializes the API with
 * ShoppingListNavigatorImpl. The flow test starts the master screen and follows the intent its
 * button fires into the detail screen. There it adds items through the creation row at the end of
 * the item list, ticks one and reads the list back from Realm. The other test checks that the
 * detail screen rejects an intent with no list id.
 */
package zensavo.com.shoppinglist.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zensavo.modcore.GSModuleConfig;
import com.zensavo.modnavigation.service.NavigationManager;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.realm.Realm;
import zensavo.com.shoppinglist.R;
import zensavo.com.shoppinglist.api.ShoppingListApi;
import zensavo.com.shoppinglist.api.ShoppingListModuleConfig;
import zensavo.com.shoppinglist.api.beans.ShoppingListItem;
import zensavo.com.shoppinglist.api.beans.ShoppingListObject;
import zensavo.com.shoppinglist.navigation.ShoppingListNavigationDictionary;
import zensavo.com.shoppinglist.navigation.ShoppingListNavigatorImpl;
import zensavo.com.shoppinglist.ui.detail.ShoppingListDetailActivity;
import zensavo.com.shoppinglist.ui.master.ShoppingListMasterActivity;

/** A new shopping list from the master screen, items typed into its detail screen, one ticked: all kept. */
@RunWith(RobolectricTestRunner.class)
public class ShoppingListFlowTest {

    @Before
    public void setUp() throws Exception {
        // The static sShoppingListApi field is set to null through reflection, so each test
        // initializes the API starting from no instance.
        Field instance = ShoppingListApi.class.getDeclaredField("sShoppingListApi");
        instance.setAccessible(true);
        instance.set(null, null);
        // Navigation is set up before the API and before any intent is built from it; the second
        // test builds its URI through it.
        NavigationManager.init(RuntimeEnvironment.getApplication().getString(R.string.app_scheme),
                RuntimeEnvironment.getApplication().getString(R.string.app_host));
        ShoppingListApi.initialize(RuntimeEnvironment.getApplication(),
                new ShoppingListModuleConfig.ShoppingListBuilder("http://localhost/", "PRO", "GS_US", "en", "key")
                        .setShoppingListNavigator(new ShoppingListNavigatorImpl()).build());
    }

    /**
     * Runs every task pending on the main looper; the test calls it after each action, before
     * reading views.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Measures the list and lays it out at exactly 1080 by 3000 pixels, so
     * findViewHolderForAdapterPosition, which returns null for rows that are not laid out, finds
     * the rows used here.
     */
    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 3000);
        return list;
    }

    private static void addItem(ShoppingListDetailActivity detail, String name) {
        RecyclerView items = laidOut(detail.findViewById(R.id.rv_frag_shopping_detail));
        // The creation row is the last adapter position: its name field is filled and its add
        // button pressed.
        View creation = items.findViewHolderForAdapterPosition(items.getAdapter().getItemCount() - 1).itemView;
        ((EditText) creation.findViewById(R.id.et_item_shopping_list_name)).setText(name);
        creation.findViewById(R.id.ib_item_shopping_list_creation_add).performClick();
        idle();
    }

    @Test
    public void createsAListAddsItemsAndTicksOne() {
        ShoppingListMasterActivity master = Robolectric.setupActivity(ShoppingListMasterActivity.class);
        idle();
        // With no stored list, the counter reads "0 list".
        assertEquals("0 list", ((TextView) master.findViewById(R.id.tv_master_number_shopping_lists)).getText().toString());

        master.findViewById(R.id.fab).performClick();
        idle();
        // The started intent is resolved through the package manager to check that it reaches the
        // detail activity.
        Intent toDetail = shadowOf(master).getNextStartedActivity();
        assertEquals(ShoppingListDetailActivity.class.getName(),
                master.getPackageManager().resolveActivity(toDetail, 0).activityInfo.name);

        // Building the detail screen from that intent keeps whatever list id it carries; the
        // second test shows the screen throws without one.
        ShoppingListDetailActivity detail = Robolectric.buildActivity(ShoppingListDetailActivity.class, toDetail).setup().get();
        idle();
        addItem(detail, "Milk");
        // Adding with an empty name leaves the count at two, so blank items are not kept.
        addItem(detail, "");
        addItem(detail, "Eggs");
        assertEquals("2 ingredients", ((TextView) detail.findViewById(R.id.tv_number_ingredients)).getText().toString());

        RecyclerView items = laidOut(detail.findViewById(R.id.rv_frag_shopping_detail));
        // Position 0 holds Milk, the first item added.
        CheckBox firstDone = items.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cb_item_shopping_list_done);
        firstDone.performClick();
        idle();

        Realm realm = ShoppingListApi.getInstance().getRealm();
        // The list created by the button is stored under the default name "My shopping list", with
        // only Milk and Eggs as items.
        ShoppingListObject kept = realm.where(ShoppingListObject.class).findFirst();
        assertEquals("My shopping list", kept.getName());
        List<ShoppingListItem> keptItems = kept.getItems();
        assertEquals(2, keptItems.size());
        assertEquals("Milk", keptItems.get(0).getName());
        // Ticking sets both the checked flag and the date the item was checked.
        assertTrue(keptItems.get(0).isChecked());
        assertNotNull(keptItems.get(0).getDateChecked());
        assertFalse(keptItems.get(1).isChecked());
        // The Realm returned by getRealm is closed once it has been read.
        realm.close();
    }

    @Test
    public void theDetailScreenNeedsAListId() {
        // A view intent on the detail path, built by the navigation manager, with nothing naming a
        // list.
        Intent noId = new Intent(Intent.ACTION_VIEW, NavigationManager.getInstance().buildUri(
                ShoppingListNavigationDictionary.ShoppingListDetailPath.TAG));
        try {
            Robolectric.buildActivity(ShoppingListDetailActivity.class, noId).setup();
            // fail throws an AssertionError, which the catch below does not take, so a setup that
            // succeeds fails the test.
            fail();
        } catch (IllegalStateException e) {
            // The exception message is also passed as the assertion message, so a different
            // failure shows its text.
            assertTrue(e.getMessage(), e.getMessage().contains("ShoppingListId"));
        }
    }
}
