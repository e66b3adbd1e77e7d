/*
 * Runs the app's own connection path against a simulated Cookeo. The appliance is stored as the
 * user's paired BLE appliance, the addon is created through the application, and its connection
 * holder reconnects, sends the recipe and starts it. answer() plays the appliance; mPacks,
 * mReceived and mStarted keep its state between frames, so once the start command arrives, later
 * state requests get the cooking frame instead of the idle one. Results are read from sticky
 * EventBus events, from the bean and from the recipe holder. The appliance data must exist before
 * onAddonCreated, and the connection must be up before the transfer.
 */
package com.zensavo.cookeat.addons.cookeo.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.zensavo.cookeat.CookeatApplication;
import com.zensavo.cookeat.addons.AddonApplianceInfo;
import com.zensavo.cookeat.addons.cookeo.ble.beans.Cookeo;
import com.zensavo.cookeat.appliance.AppliancePrefHelper;
import com.zensavo.cookeat.ble.BleAppStart;
import com.zensavo.cookeat.ble.BlePeer;
import com.zensavo.gsmodappliance.api.ApplianceApi;
import com.zensavo.gsmodappliance.data.local.appliance.ApplianceLocalDataSource;
import com.zensavo.gsmodappliance.data.model.appliance.Appliance;
import com.zensavo.gsmodappliance.data.model.appliance.ApplianceClassification;
import com.zensavo.gsmodappliance.data.model.appliance.ApplianceGroup;
import com.zensavo.gsmodappliance.data.model.appliance.ApplianceRealmString;
import com.zensavo.gsmodappliance.data.model.appliance.UserAppliance;
import com.zensavo.modble.components.ByteUtils;
import com.zensavo.modrecipes.api.beans.get.RecipesRecipe;
import com.zensavo.modrecipes.api.events.BleEvent;
import com.zensavo.modrecipes.api.events.DownloadEvent;
import com.zensavo.modrecipes.ui.recipe.sbs.addon.AbsAddon;
import com.zensavo.modrecipes.ui.recipe.sbs.addon.AddonManager;

import java.time.Duration;
import java.util.Collections;
import java.util.List;

import io.realm.RealmList;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A Cookeo made the app's appliance (CookeatApplication.onAddonCreated, InitHelper, AddonFactory)
 * and driven through its CookeoBleConnectionHolder against a BLE peer: found by the holder's scan
 * and connected, its state asked, a recipe sent and started, its cooking followed by the recipe
 * holder.
 */
@RunWith(RobolectricTestRunner.class)
public class CookeoBleConnectionHolderTest {

    /**
     * The pack count announced by the transfer request. The ACK waits until mReceived equals it.
     */
    private int mPacks;
    private int mReceived;
    /**
     * Set once the start command is seen. From then on, state requests are answered with the
     * started recipe's cooking frame.
     */
    private boolean mStarted;

    /**
     * The Cookeo's answers, as in CookeoBleTest: state (idle, then the started recipe's), transfer
     * allowed, ACK, cooking step 2.
     */
    private List<String> answer(String frame) {
        String answer = null;
        if (frame.startsWith("00020065")) {
            answer = mStarted ? cooking(7, 2, 0) : "000003005A01";
        } else if (frame.startsWith("000F02")) {
            // Characters 28 to 31 are read as a hex count, so "0003" gives 3 packs.
            mPacks = Integer.parseInt(frame.substring(28, 32), 16);
            answer = "00000202" + "0A";
        } else if (frame.startsWith("03") && ++mReceived == mPacks) {
            answer = "0006";
        } else if (frame.startsWith("000D0302")) {
            mStarted = true;
            answer = cooking(7, 2, 0);
        }
        // Frames that match no case get no reply. Otherwise the single reply is sent with its CRC
        // added.
        return answer == null ? Collections.emptyList() : Collections.singletonList(BlePeer.withCrc(answer));
    }

    /** A state frame of recipe 42 (yield 4): 600 s of cooking for the step. */
    private static String cooking(int state, int step, int elapsed) {
        // For example, cooking(7, 2, 130) gives "0000100007" + "0100000258" + "000082" +
        // "0000002A" + "02" + "04", with each field in fixed-width uppercase hex.
        return String.format("00001000%02X0100000258%06X0000002A%02X04", state, elapsed, step);
    }

    @Test
    public void connectsSendsARecipeAndFollowsItsCooking() throws Exception {
        CookeatApplication app = (CookeatApplication) RuntimeEnvironment.getApplication();
        BleAppStart.init(app);

        // The user's Cookeo, a BLE appliance already paired
        ApplianceClassification ble = new ApplianceClassification();
        ble.setId("AC_PAIRING_BLE_SEB");
        Appliance appliance = new Appliance().setId("APPLIANCE_M1").setName("Cookeo")
                .setDomains(new RealmList<>(new ApplianceRealmString().setVal("PRO_COO")))
                .setApplianceGroup(new ApplianceGroup().setId("GROUP_PRESSURE"));
        appliance.setClassifications(new RealmList<>(ble));
        // The local appliance, the user appliance and the paired flag all use the same domain,
        // appliance and group ids as the AddonApplianceInfo passed to onAddonCreated below.
        new ApplianceLocalDataSource().addAppliances(Collections.singletonList(appliance), null);
        ApplianceApi.getInstance().addUserAppliance(new UserAppliance(appliance), null);
        AppliancePrefHelper.setBleApplianceAlreadyPaired("PRO_COO", true);

        // Created before the addon, so the peer is in place when the holder's scan starts.
        BlePeer peer = new BlePeer(app, new Cookeo().getBleProtocol(), "00:11:22:33:44:55", this::answer);
        app.onAddonCreated(new AddonApplianceInfo("PRO_COO", "APPLIANCE_M1", "GROUP_PRESSURE"));
        AbsAddon addon = AddonManager.getInstance().getStartupAddonForDomain("PRO_COO");
        CookeoBleConnectionHolder holder = (CookeoBleConnectionHolder) addon.getConnectionHolder();
        Cookeo cookeo = holder.getBleAppliance();

        // At start the holder reconnects the paired appliance: it scans, finds it and asks its state
        holder.recoverConnection();
        peer.run(Duration.ofMillis(200));
        // Advertising starts only after 200 ms of scanning. The following 2500 ms must be enough
        // for the connection and the state exchange.
        peer.advertise();
        peer.run(Duration.ofMillis(2500));
        assertTrue(holder.isApplianceConnected());
        assertEquals(BleEvent.BleState.READY, EventBus.getDefault().getStickyEvent(BleEvent.class).bleState);
        // 90 comes from the idle answer's "5A" byte.
        assertEquals(90, cookeo.getState());

        byte[] data = new byte[40];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) ('a' + i % 26);
        }
        RecipesRecipe recipe = new Gson().fromJson("{'groupingId':{'functionalId':'/v1/recipes/42/'},'fid':{'functionalId':'/v1/recipes/42/'},'functionalId':'/v1/recipes/42/','title':'Risotto',"
                + "'lang':'fr','domain':{'key':'PRO_COO'},'recipeType':{'key':'DCP'},'courses':[{'key':'MAIN_COURSE'}],'yield':{'quantityDisplay':'4'},'binaries':[{'version':'1.2',"
                + "'checksum':'" + ByteUtils.md5(new String(data)) + "','applianceGroup':{'key':'GROUP_PRESSURE'}}],"
                + "'steps':[{'type':{'key':'PREPARATION'}},{'type':{'key':'COOKING'}},{'type':{'key':'KEEP_WARM'}}]}",
                RecipesRecipe.class);
        // The binary's data is not part of the JSON, so it is attached after parsing; its checksum
        // is the MD5 of these same 40 bytes.
        recipe.getBinaries().get(0).setData(data);
        CookeoRecipeHolder recipeHolder = (CookeoRecipeHolder) addon.getRecipeHolder();
        // The recipe holder gets the recipe before the send, because its step index is asserted
        // from the cooking frames at the end.
        recipeHolder.setRecipe(recipe);
        holder.sendAndStartRecipe(recipe);
        peer.run(Duration.ofMillis(800));
        // 40 bytes make 3 packs of at most 17 bytes, so all of them reached the appliance.
        assertEquals(3, mReceived);
        assertEquals(DownloadEvent.DownloadState.SUCCESS, EventBus.getDefault().getStickyEvent(DownloadEvent.class).state);
        assertTrue(peer.getWritten().stream().anyMatch(f -> f.startsWith("000D0302")));
        assertTrue(cookeo.isRecipeStarted());

        // The cooking goes on: the recipe holder follows the appliance's step
        peer.send(cooking(7, 2, 130));
        peer.send(cooking(10, 3, 200));
        peer.run(Duration.ofMillis(200));
        // After both frames, the last one (Cookeo step 3) sets the holder's step index to 2.
        assertEquals(2, recipeHolder.getStepIndex());
    }
}
