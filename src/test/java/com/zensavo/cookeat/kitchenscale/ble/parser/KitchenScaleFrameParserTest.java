/*
 * Checks that the kitchen scale's frame parser turns a hex weighing frame into the weight and unit
 * on a KitchenScale model. Each test feeds strings to actionForFrame on one parser and one scale,
 * then reads the scale's getters; the parser is built fresh on the Robolectric application before
 * each test and its receiver is released after.
 */
package com.zensavo.cookeat.kitchenscale.ble.parser;

import static org.junit.Assert.assertEquals;

import com.zensavo.cookeat.ble.BlePeer;
import com.zensavo.cookeat.kitchenscale.ble.KitchenScale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Weighing frames of the kitchen scale, made here: good, with a bad CRC, and not a weighing. */
@RunWith(RobolectricTestRunner.class)
public class KitchenScaleFrameParserTest {

    // content 0x81 (state), group 0 (weighing), mode 1, stable, 1500 g (0x05DC), no key, unit g, battery medium
    private static final String WEIGHING_1500_G = "00000A8100010105DCAA3932";

    /**
     * JUnit creates a new instance for each test, so every test starts from a fresh scale.
     */
    private final KitchenScale scale = new KitchenScale();
    private KitchenScaleFrameParser parser;

    @Before
    public void setUp() {
        parser = new KitchenScaleFrameParser(RuntimeEnvironment.getApplication(), KitchenScale.class);
    }

    @After
    public void tearDown() {
        // Pairs with the parser built in setUp, one unregister for each parser.
        parser.unregisterReceiver();
    }

    @Test
    public void aWeighingFrameGivesTheWeightAndSwitchesToKgFromOneKilo() {
        // BlePeer.withCrc adds a valid CRC to the bare frame, so this is the well-formed case.
        parser.actionForFrame(scale, BlePeer.withCrc(WEIGHING_1500_G));

        assertEquals(1500, scale.getWeightValue());
        // 1500 g is at least one kilo, so the unit switches to kilograms: 1500 / 1000 gives the
        // 1.5 checked next.
        assertEquals(KitchenScale.KsActiveUnit.KG, scale.getWeightUnit());
        assertEquals(1.5, scale.getConvertedWeightValue(), 1e-9);
    }

    @Test
    public void aBadCrcIsOnlyLoggedWhileAFrameOfAnotherContentOrAnEmptyOneChangesNothing() {
        // The frame with a wrong CRC appended still sets the weight on this fresh scale, so a CRC
        // mismatch does not stop parsing.
        parser.actionForFrame(scale, WEIGHING_1500_G + "FFFF");
        assertEquals(1500, scale.getWeightValue());

        // A well-formed frame of another content and an empty string both leave the 1500 g from
        // the first frame unchanged.
        parser.actionForFrame(scale, BlePeer.withCrc("00000A9900010101F4AA3932"));
        parser.actionForFrame(scale, "");
        assertEquals(1500, scale.getWeightValue());
    }
}
