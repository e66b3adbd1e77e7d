/*
 * Exercises appliance selection against the stub server's catalogue and the kept user appliances.
 * initAppliances resets the ApplianceApi singleton, sets up the image loader the screens use, and
 * initializes the module against a base URL. Each screen test opens the activity, uses await to
 * wait for a list's adapter to reach an expected count, and taps rows through click. click first
 * lays out the list so its view holders exist. The last test calls the API directly to see which
 * added appliances are kept per domain.
 */
package com.zensavo.gsmodappliance.ui.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.zensavo.gsmodappliance.R;
import com.zensavo.gsmodappliance.api.ApplianceApi;
import com.zensavo.gsmodappliance.api.ApplianceModuleConfig;
import com.zensavo.gsmodappliance.data.model.appliance.Appliance;
import com.zensavo.gsmodappliance.data.model.appliance.ApplianceRealmString;
import com.zensavo.gsmodappliance.data.model.appliance.UserAppliance;
import com.zensavo.gsmodappliance.data.userappliance.UserApplianceDataSource;
import com.zensavo.modimageloader.api.GSImageLoaderConfiguration;
import com.zensavo.modimageloader.api.GSImageLoaderManager;
import com.zensavo.modimageloader.bean.Resolution;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.BooleanSupplier;

import apistub.ApiStubServer;

import io.realm.RealmList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Choosing an appliance of the catalogue (stubs/server) with its capacity: it is listed and kept. */
@RunWith(RobolectricTestRunner.class)
public class ApplianceSelectionActivityTest {

    @After
    public void tearDown() {
        ApiStubServer.stop();
    }

    private static void initAppliances(String baseUrl) throws Exception {
        // Setting the private static field to null lets initialize build a new instance. A later
        // call therefore reads kept appliances through a fresh instance rather than one still in
        // memory.
        Field instance = ApplianceApi.class.getDeclaredField("sApplianceApi");
        instance.setAccessible(true);
        instance.set(null, null);
        // The app starts the image loader (sized images) before any module screen.
        Resolution sizes = new Resolution("{size}");
        GSImageLoaderManager.init(RuntimeEnvironment.getApplication(), new GSImageLoaderConfiguration.Builder().useDefaultImpl()
                .withSizeManagement(false, new ArrayList<>(), sizes, sizes, Resolution.ResolutionType.LOW).build());
        ApplianceApi.initialize(RuntimeEnvironment.getApplication(),
                new ApplianceModuleConfig.ApplianceBuilder(baseUrl, "PRO", "GS_US", "en", "apistub-test-key")
                        .setApplianceDomainKeyNameResId(new HashMap<>()).build());
    }

    /** Runs the main looper until the condition holds: network answers come back on it. */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        // The deadline is 15 seconds; the condition is checked again after the loop, so a timeout
        // fails with "timed out".
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /**
     * A RecyclerView with no parent layout pass creates no view holders. Measuring it exactly at
     * 1080×3000 and laying it out makes rows exist, so findViewHolderForAdapterPosition returns
     * them.
     */
    private static RecyclerView list(ApplianceSelectionActivity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 3000);
        return list;
    }

    private static int count(ApplianceSelectionActivity activity, int listId) {
        RecyclerView list = activity.findViewById(listId);
        // Returns -1 while the list or its adapter is missing, so a wait for a real count cannot
        // match before the adapter is set.
        return list == null || list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    private static void click(ApplianceSelectionActivity activity, int listId, int position) {
        // The looper pass lets work posted by the click, such as swapping the list's content, run
        // before the next step.
        list(activity, listId).findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void choosesAnApplianceWithItsCapacityAndKeepsIt() throws Exception {
        String baseUrl = "http://localhost:" + ApiStubServer.start(0) + "/";
        initAppliances(baseUrl);
        ApplianceSelectionActivity activity = Robolectric.setupActivity(ApplianceSelectionActivity.class);
        // The top level lists three entries; the first row's label joins the names of that
        // domain's appliances.
        await(() -> count(activity, R.id.rv_appliances) == 3);
        TextView firstDomain = list(activity, R.id.rv_appliances).findViewHolderForAdapterPosition(0)
                .itemView.findViewById(R.id.tv_appliances_name_list);
        assertEquals("Pressure multicooker M1, Connected oven W4", firstDomain.getText().toString());
        View finish = activity.findViewById(R.id.bt_appliance_accessory_terminate);
        // Before any choice, the finish button is shown but disabled.
        assertTrue(finish.getVisibility() == View.VISIBLE && !finish.isEnabled());

        click(activity, R.id.rv_appliances, 0); // the domain: its one family follows
        click(activity, R.id.rv_appliances, 0); // the family: its appliances follow
        View select = activity.findViewById(R.id.bt_appliance_selection);
        assertTrue(!select.isEnabled());
        click(activity, R.id.rv_appliances, 0); // the multicooker: asks its capacity
        AlertDialog capacities = (AlertDialog) ShadowDialog.getLatestDialog();
        // Picks the entry at position 1 of the capacity dialog, the one the checks below expect to
        // be 6.
        capacities.getListView().performItemClick(null, 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        select.performClick();

        // The selected list fills after the selection is handled, so it is awaited.
        await(() -> count(activity, R.id.rv_selected_appliances) == 1);
        TextView chosen = list(activity, R.id.rv_selected_appliances).findViewHolderForAdapterPosition(0)
                .itemView.findViewById(R.id.tv_appliance_selected_name);
        // The actual text is the failure message; startsWith leaves the rest of the label
        // unchecked.
        assertTrue(chosen.getText().toString(), chosen.getText().toString().startsWith("Pressure multicooker M1 - 6"));

        activity.findViewById(R.id.bt_appliance_accessory_terminate).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(ApplianceSelectionActivity.RESULT_APPLIANCE_OK, shadowOf(activity).getResultCode());

        // Re-initializing through a new instance shows that the choice was stored, not only held
        // by the screen.
        initAppliances(baseUrl);
        List<UserAppliance> kept = ApplianceApi.getInstance().getUserAppliances();
        assertEquals(1, kept.size());
        assertEquals("APPLIANCE_M1", kept.get(0).getAppliance().getId());
        assertEquals(6.0f, kept.get(0).getSelectedCapacity().getQuantity(), 0.001f);
    }

    @Test
    public void backFromAFamilyOpenedAfterAChoiceReturnsToTheChosenAppliances() throws Exception {
        // The user chooses the multicooker, opens a domain's families, presses back: the chosen appliances show again
        initAppliances("http://localhost:" + ApiStubServer.start(0) + "/");
        ApplianceSelectionActivity activity = Robolectric.setupActivity(ApplianceSelectionActivity.class);
        await(() -> count(activity, R.id.rv_appliances) == 3);
        click(activity, R.id.rv_appliances, 0); // the domain
        click(activity, R.id.rv_appliances, 0); // its family
        click(activity, R.id.rv_appliances, 0); // the multicooker
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.bt_appliance_selection).performClick();
        await(() -> count(activity, R.id.rv_selected_appliances) == 1);

        // After a choice the list shows domains again; the title check confirms the family screen
        // opened.
        click(activity, R.id.rv_appliances, 0); // a domain with families: the family screen follows
        assertEquals(activity.getString(R.string.applianceselection_family_selection_view_title),
                activity.getSupportActionBar().getTitle().toString());
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();

        // Back from the families must bring back the chosen appliances, not close the selection.
        assertFalse("back closed the selection", activity.isFinishing());
        await(() -> count(activity, R.id.rv_selected_appliances) == 1);
    }

    /**
     * Builds an appliance with only an id, a name equal to the id, and one domain.
     */
    private static Appliance appliance(String id, String domain) {
        RealmList<ApplianceRealmString> domains = new RealmList<>();
        domains.add(new ApplianceRealmString().setVal(domain));
        return new Appliance().setId(id).setName(id).setDomains(domains);
    }

    @Test
    public void keepsOneApplianceADomain() throws Exception {
        // No stub server is started; this test works only through the module's local store.
        initAppliances("http://localhost/");
        ApplianceApi api = ApplianceApi.getInstance();
        List<String> added = new ArrayList<>();
        UserApplianceDataSource.UserApplianceAddCallback callback = new UserApplianceDataSource.UserApplianceAddCallback() {
            @Override
            public void onSuccess(UserAppliance userAppliance) {
                added.add(userAppliance.getAppliance().getId());
            }

            @Override
            public void onFailure(Throwable throwable) {
            }
        };
        // M1 and W4 share the PRO_COO domain, while G2 is in PRO_OPG.
        api.addUserAppliance(new UserAppliance(appliance("M1", "PRO_COO")), callback);
        api.addUserAppliance(new UserAppliance(appliance("G2", "PRO_OPG")), callback);
        api.addUserAppliance(new UserAppliance(appliance("W4", "PRO_COO")), callback);
        shadowOf(Looper.getMainLooper()).idle();

        // Each add reports success, in call order.
        assertEquals(List.of("M1", "G2", "W4"), added);
        List<String> kept = new ArrayList<>();
        for (UserAppliance userAppliance : api.getUserAppliances()) {
            kept.add(userAppliance.getAppliance().getId());
        }
        // W4 took M1's place in their shared domain while G2 stayed: a new appliance in an
        // occupied domain drops the earlier one, so one is kept per domain.
        assertEquals(List.of("G2", "W4"), kept);
    }
}
