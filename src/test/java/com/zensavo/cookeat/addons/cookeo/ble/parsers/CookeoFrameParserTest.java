/*
 * Feeds hand-made hex frames straight into CookeoFrameParser.actionForFrame, with no BLE link, and
 * checks the Cookeo bean after each one. The bean is registered with GSBleManager before the
 * parser is created, and the parser's receiver is unregistered after the test. The frames run in
 * order on one bean, so the state is still the initial -1 after the dropped first frame.
 */
package com.zensavo.cookeat.addons.cookeo.ble.parsers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.zensavo.cookeat.addons.cookeo.ble.beans.Cookeo;
import com.zensavo.modble.managers.GSBleManager;
import com.zensavo.modble.managers.GSBleModuleConfig;
import com.zensavo.modble.services.GSBleService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Cookeo frames made here: one announcing more than 16 bytes, a short state, a NAK. */
@RunWith(RobolectricTestRunner.class)
public class CookeoFrameParserTest {

    private final Cookeo cookeo = new Cookeo();
    private CookeoFrameParser parser;

    @Before
    public void setUp() {
        GSBleManager.initialize(new GSBleModuleConfig.Builder(RuntimeEnvironment.getApplication(), GSBleService.class).build());
        GSBleManager.getInstance().addBleAppliance(cookeo);
        parser = new CookeoFrameParser(RuntimeEnvironment.getApplication(), Cookeo.class);
    }

    @After
    public void tearDown() {
        parser.unregisterReceiver();
    }

    @Test
    public void aTooLongFrameIsDroppedAShortStateIsKeptAndANakEndsTheTransfer() {
        // A dropped frame returns null and leaves the bean untouched.
        assertNull(parser.actionForFrame(cookeo, "00001100075A"));
        assertEquals(-1, cookeo.getState());

        // 3 bytes: state 90 (recipes menu), no mode byte
        assertEquals("TYPE_ENVOIS_COOKEO_MID;3 Bytes;DATA_2_STATE_MENU_RECIPES;DATA_3_MENU_RECIPES;CRC 1;CRC 2",
                parser.actionForFrame(cookeo, "000003005A01"));
        assertEquals(90, cookeo.getState());
        assertFalse(cookeo.isRecipeStarted());

        // Set by hand so that the NAK's effect on the flag can be seen.
        cookeo.setIsTransferring(true);
        parser.actionForFrame(cookeo, "0015");
        assertFalse(cookeo.isTransferring());
    }
}
