/*
 * Drives the BLE pairing tutorial activity through Robolectric, one step at a time. Each test
 * clicks the activity's buttons and sends it the broadcasts the BLE service would send. It then
 * reads back three things: the current step fragment's tag, the service commands the activity
 * started, and the exit listener calls. setUp resets the BLE manager singleton and the pairing
 * API, makes every prerequisite hold, and builds an appliance. start then loads a configuration,
 * registers a listener that records exits, and launches the activity. Broadcasts and fragment
 * transactions run on the main looper, so every helper idles it after acting.
 */
package com.zensavo.modpairing.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.zensavo.modble.GSBleConstants;
import com.zensavo.modble.beans.GSBleAppliance;
import com.zensavo.modble.managers.GSBleManager;
import com.zensavo.modble.managers.GSBleModuleConfig;
import com.zensavo.modble.services.GSBleProtocol;
import com.zensavo.modble.services.GSBleService;
import com.zensavo.modpairing.GSPairingConstant;
import com.zensavo.modpairing.R;
import com.zensavo.modpairing.api.GSPairingApi;
import com.zensavo.modpairing.api.GSPairingUiParams;
import com.zensavo.modpairing.api.beans.GSPairingConfig;
import com.zensavo.modpairing.interfaces.GSPairingExitTutorialListener;
import com.zensavo.modpairing.ui.fragments.GSPairingTutorialFragment;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The BLE pairing tutorial as its callers open it (InitHelper, KitchenScaleHelper): a loaded
 * configuration, then the activity. BLE hardware runs on Robolectric's Bluetooth and location
 * shadows; the BLE service's answers are its broadcasts.
 */
@RunWith(RobolectricTestRunner.class)
public class GSPairingTutorialActivityTest {
    /**
     * One UUID fills all four UUID positions of the protocol, and deviceDetected writes this same
     * value into its advertisement, so the advertisement matches the appliance under test.
     */
    private static final UUID SERVICE = UUID.fromString("aedad6c0-0918-11e4-a1c2-0002a5d5c51b");

    private Application app;
    private GSBleAppliance appliance;
    private GSPairingTutorialActivity activity;
    /**
     * Each exit listener call in order, as success, cancel or fail:<faq>; tests compare the whole
     * list, so a second or missing exit fails the assertion.
     */
    private final List<String> exits = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // A new BLE manager, as in a new app process: none of the Bluetooth state an earlier test left
        Field manager = GSBleManager.class.getDeclaredField("instance");
        // setAccessible is required because the field is not public, and set with a null target
        // works only because the field is static.
        manager.setAccessible(true);
        manager.set(null, null);
        GSBleManager.initialize(new GSBleModuleConfig.Builder(app, GSBleService.class).build());
        // Unregistering before registering pairs with the unregister in tearDown, so each test
        // starts from one registration of its own.
        GSBleManager.getInstance().unregisterBleReceiver();
        GSBleManager.getInstance().registerBleReceiver();
        // Every prerequisite starts satisfied here: the BLE feature, fine location, location and
        // GPS, and Bluetooth; tests switch one off before calling start.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setLocationEnabled(true);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        setBluetooth(true);

        appliance = new GSBleAppliance();
        appliance.setBleProtocol(new GSBleProtocol(SERVICE, SERVICE, SERVICE, SERVICE, "code"));
        // Both flags start true so the manual test can check that they read true again once the
        // tutorial has ended.
        appliance.setIsAutoConnectOnScan(true);
        appliance.setIsAutoScanOnDisconnect(true);
        // Released here and again in tearDown, so each test initializes the pairing API from
        // scratch.
        GSPairingApi.release();
        GSPairingApi.initialize(app);
    }

    @After
    public void tearDown() {
        GSPairingApi.release();
        GSBleManager.getInstance().unregisterBleReceiver();
    }

    @Test
    public void autoPairingGoesThroughItsThreeStepsAndEndsWithOk() {
        start(GSPairingConstant.PAIRING_MODE_AUTO, true);
        assertEquals("GSPairingPrerequisiteFragment", step());
        assertEquals(app.getString(R.string.pairing_mainview_button_next), text(R.id.pairing_ok));

        click(R.id.pairing_ok);
        assertEquals("GSPairingDiscoverFragment", step());
        // The -1 is the default that commands() uses when an intent has no appliance id, so the
        // first scan is sent without one.
        assertEquals(List.of("iblescan:-1"), commands());
        assertEquals("Switch on your Cookeo and keep it close to your phone.", text(R.id.pairing_step_text));
        // Next stays disabled until an advertisement has been seen.
        assertFalse(activity.findViewById(R.id.pairing_ok).isEnabled());

        deviceDetected();
        // Detection stops the scan, again without an appliance id.
        assertEquals(List.of("iblescanstop:-1"), commands());
        assertTrue(activity.findViewById(R.id.pairing_ok).isEnabled());

        click(R.id.pairing_ok);
        assertEquals("GSPairingInProgressFragment", step());
        // The second scan carries the appliance's sequence number, unlike the first one.
        assertEquals(List.of("iblescan:" + appliance.getSeqNum()), commands());
        assertTrue("the scan may connect the appliance", appliance.isAutoConnectOnScan());

        // 5532 is the ready state, which takes the flow to the complete step.
        applianceState(5532);
        assertEquals("GSPairingCompleteFragment", step());
        click(R.id.pairing_ok);

        assertEquals(List.of("success"), exits);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void manualPairingFailsUntilTheThirdTryOffersCustomerService() {
        start(GSPairingConstant.PAIRING_MODE_MANUAL_ADVERTISE, true);
        // Each attempt walks the whole manual path, which has an appliance-action step between
        // discovery and in-progress that auto mode lacks.
        for (int attempt = 1; attempt <= 3; attempt++) {
            if (attempt > 1) {
                click(R.id.pairing_ok); // retry: back to the prerequisites
            }
            assertEquals("GSPairingPrerequisiteFragment", step());
            click(R.id.pairing_ok);
            deviceDetected();
            click(R.id.pairing_ok);
            assertEquals("GSPairingApplianceActionFragment", step());
            click(R.id.pairing_ok);
            assertEquals("GSPairingInProgressFragment", step());
            // Drains this attempt's commands so that the assertion after the failure sees only
            // what the failure sent.
            commands();

            applianceState(87453);
            assertEquals("GSPairingFailFragment", step());
            assertEquals(List.of("iblescanstop:-1", "ibleremoveappliance:" + appliance.getSeqNum()), commands());
            // Checked on every attempt: the button is hidden on attempts 1 and 2 and visible only
            // on attempt 3.
            assertEquals(attempt == 3, activity.findViewById(R.id.customer_service_button).getVisibility() == View.VISIBLE);
        }

        click(R.id.customer_service_button);
        // The customer-service button reports the failure with faq set to true; compare with
        // fail:false when the fail screen is closed with back.
        assertEquals(List.of("fail:true"), exits);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
        assertTrue("auto scan flags restored", appliance.isAutoConnectOnScan() && appliance.isAutoScanOnDisconnect());
    }

    @Test
    public void closingTheFailedScreenEndsTheTutorialWithoutCustomerService() {
        start(GSPairingConstant.PAIRING_MODE_AUTO, true);
        click(R.id.pairing_ok);
        deviceDetected();
        click(R.id.pairing_ok);
        applianceState(0); // disconnected while connecting

        assertEquals("GSPairingFailFragment", step());
        // Back on the fail screen also ends the tutorial, but it reports faq as false.
        activity.onBackPressed();
        assertEquals(List.of("fail:false"), exits);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }

    @Test
    public void bluetoothIsTurnedOnFromThePrerequisitesAndItsLossGoesBackToThem() {
        // With Bluetooth off before start, the prerequisites page shows the disabled instructions
        // and a different button label.
        setBluetooth(false);
        start(GSPairingConstant.PAIRING_MODE_AUTO, true);
        assertEquals(app.getString(R.string.pairing_prerequisites_everything_enabled_android), text(R.id.pairing_ok));
        assertEquals(app.getString(R.string.pairing_prerequisites_bluetooth_disabled_title), text(R.id.pairing_ble_instructions));

        click(R.id.pairing_ok);
        // The click enables the adapter, yet the label changes only once the state broadcast below
        // arrives.
        assertTrue("the button turns Bluetooth on", BluetoothAdapter.getDefaultAdapter().isEnabled());
        assertEquals("GSPairingPrerequisiteFragment", step());
        bluetoothStateBroadcast(BluetoothAdapter.STATE_ON);
        assertEquals(app.getString(R.string.pairing_mainview_button_next), text(R.id.pairing_ok));

        click(R.id.pairing_ok);
        assertEquals("GSPairingDiscoverFragment", step());
        setBluetooth(false);
        // Losing Bluetooth during discovery needs both the adapter change and the broadcast; the
        // tutorial then returns to the prerequisites.
        bluetoothStateBroadcast(BluetoothAdapter.STATE_OFF);
        assertEquals("GSPairingPrerequisiteFragment", step());
        assertEquals(app.getString(R.string.pairing_prerequisites_bluetooth_disabled_title), text(R.id.pairing_ble_instructions));
    }

    @Test
    public void backCancelsThePairingAndTheCancelScreenClosesTheTutorial() {
        start(GSPairingConstant.PAIRING_MODE_AUTO, true);
        click(R.id.pairing_ok);
        // Drains the first scan so that the next list holds only what back caused.
        commands();

        activity.onBackPressed();
        // onBackPressed is called directly rather than through click, so the looper must be run
        // here before the cancel step is shown.
        idle();
        assertEquals("GSPairingCancelFragment", step());
        assertEquals(List.of("iblescanstop:-1"), commands());
        // Back alone reports no exit; the exit comes only from the cancel screen's button.
        assertTrue(exits.isEmpty());

        click(R.id.pairing_ok);
        assertEquals(List.of("cancel"), exits);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutBleThePhoneIsIncompatible() {
        // false removes the BLE feature that setUp granted, so the tutorial opens on the
        // incompatible step with its step indicator gone.
        start(GSPairingConstant.PAIRING_MODE_AUTO, false);
        assertEquals("GSPairingIncompatibleFragment", step());
        assertEquals(View.GONE, activity.findViewById(R.id.stepIndicator).getVisibility());

        click(R.id.pairing_ok);
        assertEquals(List.of("cancel"), exits);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }

    @Test
    public void helpAndDetailsOpenTheirActivitiesAndHelpClosesOnceConnected() {
        start(GSPairingConstant.PAIRING_MODE_AUTO, true);
        click(R.id.btn_more_information);
        assertEquals(GSPairingDetailsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The recorded intent is only an intent; building the details activity checks that it sets
        // up without throwing.
        Robolectric.buildActivity(GSPairingDetailsActivity.class).setup();

        click(R.id.pairing_ok);
        deviceDetected();
        click(R.id.pairing_ok);
        // This button is on the in-progress step reached by the previous click.
        click(R.id.help_confirmation_button);
        Intent help = shadowOf(activity).getNextStartedActivity();
        assertEquals(GSPairingHelpActivity.class.getName(), help.getComponent().getClassName());

        // Built from the recorded intent, so the help activity gets the same extras the tutorial
        // put in it.
        GSPairingHelpActivity helpActivity = Robolectric.buildActivity(GSPairingHelpActivity.class, help).setup().get();
        idle();
        assertFalse(helpActivity.isFinishing());
        // The ready state reaches the open help activity too, and it finishes once the appliance
        // is connected.
        applianceState(5532);
        assertTrue(helpActivity.isFinishing());
    }

    // --- helpers

    private void start(int pairingMode, boolean bleFeature) {
        // Set again here, overriding setUp, so a test can launch without the BLE feature.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, bleFeature);
        GSPairingConfig.Builder builder = new GSPairingConfig.Builder(appliance, "en", "GB", "Cookeo", "42")
                .setPairingMode(pairingMode)
                .setUiParams(new GSPairingUiParams.Builder().setApplianceName("Cookeo").build());
        GSPairingApi.getInstance().loadConfiguration(builder.build());
        // A new listener is added on each start, and it writes into the exits list of the current
        // test.
        GSPairingApi.getInstance().addExitTutorialListener(new GSPairingExitTutorialListener() {
            public void onExitFail(boolean faq) { exits.add("fail:" + faq); }
            public void onExitSuccess() { exits.add("success"); }
            public void onExitCancel() { exits.add("cancel"); }
        });
        Intent intent = new Intent(app, GSPairingTutorialActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // setup runs create, start and resume; idle then lets the first step's fragment
        // transaction commit.
        activity = Robolectric.buildActivity(GSPairingTutorialActivity.class, intent).setup().get();
        idle();
    }

    private String step() {
        // The steps live in the tutorial fragment's child manager under main_container, and the
        // tests expect a step's tag to equal its fragment's simple class name.
        GSPairingTutorialFragment tutorial = (GSPairingTutorialFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(GSPairingTutorialFragment.PAIRING_TUTORIAL_FRAGMENT_TAG);
        return tutorial.getChildFragmentManager().findFragmentById(R.id.main_container).getTag();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Advances the looper clock two seconds so that the ignored-click window has passed, which
     * also runs any delayed work due by then; after the click it idles so that posted work runs.
     */
    private void click(int id) {
        // Clicks less than a second apart are ignored by the steps.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        activity.findViewById(id).performClick();
        idle();
    }

    private static void idle() {
        // Runs only the tasks due at the current looper time; delayed tasks wait until the clock
        // is advanced, as click does.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The BLE service commands sent since the last call, as command:applianceId. */
    private List<String> commands() {
        List<String> commands = new ArrayList<>();
        Intent intent;
        // Each getNextStartedService call removes one recorded intent, so the loop empties the
        // queue and the next call to commands() starts empty.
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            // -1 marks an intent without an appliance id, so the first scan reads iblescan:-1.
            commands.add(intent.getStringExtra("ibleextracommand") + ":" + intent.getLongExtra("ibleextraapplianceid", -1));
        }
        return commands;
    }

    private void setBluetooth(boolean enabled) {
        // This only changes the shadow adapter's state; bluetoothStateBroadcast sends the matching
        // broadcast separately.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(enabled);
    }

    private void bluetoothStateBroadcast(int state) {
        // Reaches every receiver registered for ACTION_STATE_CHANGED, then idles so their work
        // runs.
        app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, state));
        idle();
    }

    /** The service saw an advertisement carrying the appliance's service UUID. */
    private void deviceDetected() {
        // The record is 18 bytes: a length byte of 17, which counts the type byte and the 16 UUID
        // bytes after it, then the type byte, then the UUID. Little-endian order puts the low 8
        // bytes first, so the UUID's 16 bytes are stored in reverse.
        ByteBuffer record = ByteBuffer.allocate(18).order(ByteOrder.LITTLE_ENDIAN);
        record.put((byte) 17).put((byte) 0x07).putLong(SERVICE.getLeastSignificantBits()).putLong(SERVICE.getMostSignificantBits());
        // The advertisement carries no appliance id, unlike the state reports sent by
        // applianceState.
        sendServiceBroadcast(newServiceBroadcast().putExtra("obledevicestate", 87454).putExtra("oblescanrecord", record.array()));
    }

    /** The service reports a state of the appliance: 5532 ready, 87453 not found, 0 disconnected. */
    private void applianceState(int state) {
        // Carries the sequence number, the same id that the scan and remove commands use.
        sendServiceBroadcast(newServiceBroadcast().putExtra("obledevicestate", state).putExtra("obleapplianceid", appliance.getSeqNum()));
    }

    private Intent newServiceBroadcast() {
        // An intent matches a filter only if the filter lists every category the intent carries,
        // so this category must agree with how the response receiver is registered.
        return new Intent(GSBleConstants.getActionBleResponse(app)).addCategory(Intent.CATEGORY_DEFAULT);
    }

    private void sendServiceBroadcast(Intent intent) {
        app.sendBroadcast(intent);
        idle();
    }
}
