/*
 * Tests the theming module under Robolectric. DemoActivity lists the active theme's colours and
 * switches theme from its menu, and GSThemeActivity requests portrait or landscape depending on
 * screen width. firstColorRow forces the colours RecyclerView through measure and layout so that
 * its first row exists, then reads that row's name and hex text.
 */
package com.zensavo.modchartev2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zensavo.modchartev2.activity.DemoActivity;
import com.zensavo.modchartev2.activity.GSThemeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class CharteTest {

    /**
     * An empty subclass, so the orientation tests cover only what GSThemeActivity itself does.
     */
    public static class BrandScreen extends GSThemeActivity {
    }

    private static String firstColorRow(DemoActivity activity) {
        // Idling lets posted adapter updates land before the list is read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView colors = activity.findViewById(R.id.rv_fragment_demo_colors);
        // A RecyclerView creates view holders only after measure and layout, so it is given 1080
        // by 1920 bounds.
        colors.measure(0, 0);
        colors.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder row = colors.findViewHolderForAdapterPosition(0);
        return ((TextView) row.itemView.findViewById(R.id.tv_item_color_name)).getText() + " "
                + ((TextView) row.itemView.findViewById(R.id.tv_item_color_hexa)).getText();
    }

    @Test
    public void theDemoShowsTheColoursOfTheChosenBrandTheme() {
        DemoActivity moufal = Robolectric.buildActivity(DemoActivity.class).setup().get();
        assertEquals("primary color #B3121F", firstColorRow(moufal));
        // getPrimaryColor returns an ARGB int with full alpha, matching the hex shown in the row.
        assertEquals(0xFFB3121F, CharteUtils.getPrimaryColor(moufal));

        // After the menu click, a newly built activity shows the other theme, so the choice
        // outlives the activity that made it.
        shadowOf(moufal).clickMenuItem(R.id.action_theme_cookeat);
        DemoActivity cookeat = Robolectric.buildActivity(DemoActivity.class).setup().get();
        assertEquals("primary color #D84E0F", firstColorRow(cookeat));
        // Sets the base theme again at the end.
        shadowOf(cookeat).clickMenuItem(R.id.action_theme_base);
    }

    @Test
    public void phonesStayInPortrait() {
        BrandScreen screen = Robolectric.buildActivity(BrandScreen.class).setup().get();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT, screen.getRequestedOrientation());
    }

    @Test
    @Config(qualifiers = "sw600dp")
    public void tabletsStayInLandscape() {
        BrandScreen screen = Robolectric.buildActivity(BrandScreen.class).setup().get();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, screen.getRequestedOrientation());
    }
}
