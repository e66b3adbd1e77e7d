package com.zensavo.cookeat.weighing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.zensavo.cookeat.R;
import com.zensavo.cookeat.appliance.AppliancePrefHelper;
import com.zensavo.cookeat.ble.BleAppStart;
import com.zensavo.cookeat.ble.BlePeer;
import com.zensavo.cookeat.kitchenscale.ble.KitchenScale;
import com.zensavo.modrecipes.api.RecipesApi;
import com.zensavo.modrecipes.api.RecipesSearchApi;
import com.zensavo.modrecipes.api.search.recipes.ingredients.RecipesWeighingIngredient;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Weighing an ingredient of the recipe search on the kitchen scale (a BLE peer): the weighing
 * screen connects the paired scale, shows the weight it sends, and the scale's OK key weighs the
 * ingredient, kept in the search.
 */
@RunWith(RobolectricTestRunner.class)
public class WeighingFlowTest {

    /** A state frame of the scale: weighing, stable, the weight in grams, the key pressed, unit g. */
    private static String weighing(int grams, int key) {
        return String.format("00000A81000101%04X%02X3932", grams, key);
    }

    @Test
    public void theScaleWeightShowsAndItsOkKeyWeighsTheIngredient() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BleAppStart.init(app);
        AppliancePrefHelper.setBleApplianceAlreadyPaired("APPLIANCE_KS", true);
        // The search screen: an ingredient chosen (named by its name, as the search does), told when a weighing ends
        RecipesSearchApi.getInstance().getCurrentSearchBodyUsed()
                .setIngredientsSelected(Collections.singletonList(new RecipesWeighingIngredient("Flour", "Flour")));
        List<String> changed = new ArrayList<>();
        KoinJavaComponent.get(RecipesApi.class).setOnWeighingIngredientChanged(() -> changed.add("weighed"));
        BlePeer peer = new BlePeer(app, new KitchenScale().getBleProtocol(), "00:11:22:33:44:77", frame -> Collections.emptyList());

        Uri uri = Uri.parse(app.getString(R.string.app_scheme) + "://" + app.getString(R.string.app_host)
                + app.getString(R.string.weighing_path) + "?STARTED_INGREDIENT_ID=Flour");
        ActivityController<WeighingActivity> screen = Robolectric.buildActivity(WeighingActivity.class,
                new Intent(Intent.ACTION_VIEW, uri).setClass(app, WeighingActivity.class)).setup();
        WeighingActivity activity = screen.get();
        peer.run(Duration.ofMillis(200));
        peer.advertise();
        peer.run(Duration.ofMillis(2500));
        assertEquals("Flour", ((TextView) activity.findViewById(R.id.tv_ingredient_name)).getText().toString());

        peer.send(weighing(250, 0xAA));
        peer.run(Duration.ofMillis(300));
        assertEquals("250 g", ((TextView) activity.findViewById(R.id.tv_weight)).getText().toString());

        // OK on the scale
        peer.send(weighing(250, 0x50));
        peer.run(Duration.ofMillis(1500));
        RecipesWeighingIngredient flour = RecipesSearchApi.getInstance().getCurrentSearchBodyUsed().getIngredientsSelected().get(0);
        assertEquals(250, flour.getWeighingQuantityGram());
        assertTrue(flour.isAlreadyWeighed());
        // The only ingredient weighed, the screen closes and the search is told
        assertEquals(Collections.singletonList("weighed"), changed);
        assertTrue(activity.isFinishing());
        screen.pause().stop().destroy();
    }
}
