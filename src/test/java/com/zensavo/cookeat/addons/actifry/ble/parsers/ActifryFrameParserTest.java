package com.zensavo.cookeat.addons.actifry.ble.parsers;

import static org.junit.Assert.assertEquals;

import com.zensavo.cookeat.addons.actifry.ble.beans.Actifry;
import com.zensavo.cookeat.ble.ApplianceMemoryUtils;
import com.zensavo.cookeat.ble.BlePeer;
import com.zensavo.modble.managers.GSBleManager;
import com.zensavo.modble.managers.GSBleModuleConfig;
import com.zensavo.modble.services.GSBleService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Actifry frames made here: a memory frame as the fryer sends back what the app wrote. */
@RunWith(RobolectricTestRunner.class)
public class ActifryFrameParserTest {

    private final Actifry actifry = new Actifry();
    private ActifryFrameParser parser;

    @Before
    public void setUp() {
        // The manager is set up first, because the next line reaches it through getInstance.
        GSBleManager.initialize(new GSBleModuleConfig.Builder(RuntimeEnvironment.getApplication(), GSBleService.class).build());
        GSBleManager.getInstance().addBleAppliance(actifry);
        parser = new ActifryFrameParser(RuntimeEnvironment.getApplication(), Actifry.class);
    }

    @After
    public void tearDown() {
        // The parser's receiver is unregistered after each test so that it does not outlast the
        // test's application.
        parser.unregisterReceiver();
    }

    @Test
    public void aMemoryFrameGivesTheThirtyCharactersAfterTheContentId() {
        // the fryer reports its memory (recipe 12345 at step 2): type 0, length 0x10, content 0x88, then the memory
        String memory = ApplianceMemoryUtils.getWrittenVariantId("12345", 2);

        // withCrc completes the frame before it reaches the parser, as the fryer would send it.
        parser.actionForFrame(actifry, BlePeer.withCrc("000010" + "88" + memory));

        assertEquals(memory, actifry.getMemory());
    }
}
