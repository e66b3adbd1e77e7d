/*
 * Fills a vertical RecyclerView with the theme's named colors. It builds a list of fifteen
 * ItemColor entries, each pairing a gs_ theme attribute id with a display label. The list is
 * handed as an array to ColorsAdapter, which resolves each attribute to a concrete color when
 * binding. The order of the add calls is the order of the rows on screen, and the adapter is set
 * up fresh every time the view is created.
 */
package com.zensavo.modchartev2.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zensavo.modchartev2.R;
import com.zensavo.modchartev2.adapter.ColorsAdapter;
import com.zensavo.modchartev2.adapter.ItemColor;

import java.util.ArrayList;

public class DemoColorsFragment extends Fragment {

    public static DemoColorsFragment newInstance() {
        return new DemoColorsFragment();
    }

    public DemoColorsFragment() {
        //required empty constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_demo_colors, container, false);

        //Create and add data-set
        RecyclerView recyclerView = (RecyclerView) v.findViewById(R.id.rv_fragment_demo_colors);
        // The rows never change after creation, so RecyclerView can skip re-measuring itself when
        // items are bound.
        recyclerView.setHasFixedSize(true);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);

        ArrayList<ItemColor> items = new ArrayList<>();
        // The ids are theme attributes rather than color resources, so the actual color depends on
        // the theme of the context given to the adapter.
        items.add(new ItemColor(R.attr.gs_primary_color_main, "primary color"));
        items.add(new ItemColor(R.attr.gs_primary_color_dark, "primary color dark"));
        items.add(new ItemColor(R.attr.gs_accent_color_main, "accent color main"));
        items.add(new ItemColor(R.attr.gs_accent_color_dark, "accent color dark"));
        items.add(new ItemColor(R.attr.gs_accent_color_medium, "accent color medium"));
        items.add(new ItemColor(R.attr.gs_accent_color_light, "accent color light"));
        items.add(new ItemColor(R.attr.gs_accent_color_reverse, "accent color reverse"));
        items.add(new ItemColor(R.attr.gs_content_color_main, "content color main"));
        items.add(new ItemColor(R.attr.gs_content_color_medium, "content color medium"));
        items.add(new ItemColor(R.attr.gs_content_color_light, "content color light"));
        items.add(new ItemColor(R.attr.gs_content_color_dark, "content color dark"));
        items.add(new ItemColor(R.attr.gs_content_color_reverse, "content color reverse"));
        // The label comes only from the string argument, so the text shown for these two rows is
        // independent of the attribute names.
        items.add(new ItemColor(R.attr.gs_background_color_complementary, "primary background color"));
        items.add(new ItemColor(R.attr.gs_background_color_main, "secondary background color"));
        items.add(new ItemColor(R.attr.gs_error_color_main, "error color main"));


        // toArray with a zero-length array lets the list allocate a correctly sized ItemColor
        // array for the adapter.
        RecyclerView.Adapter mAdapter = new ColorsAdapter(getContext(), items.toArray(new ItemColor[0]));
        recyclerView.setAdapter(mAdapter);

        return v;
    }
}
