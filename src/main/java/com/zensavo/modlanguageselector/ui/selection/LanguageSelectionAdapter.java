/*
 * Feeds a ListView with Region rows, each showing "language (country)" with a check mark and a
 * themed background that depend on whether the region is selected. The list reference is handed in
 * at construction and can be swapped through updateLanguageData, which triggers a redraw.
 * LanguageSelectionFragment creates the adapter on the first list update and reuses it afterwards,
 * reading clicked rows back through getItem.
 */
package com.zensavo.modlanguageselector.ui.selection;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zensavo.modlanguageselector.ui.R;
import com.zensavo.modlanguageselector.ui.selection.beans.Region;
import com.zensavo.modlanguageselector.ui.utils.CharteUtils;

import java.util.List;

public class LanguageSelectionAdapter extends BaseAdapter {

    private Context mContext;
    private List<Region> mRegions;

    public LanguageSelectionAdapter(Context context, List<Region> regions) {
        this.mContext = context;
        this.mRegions = regions;
    }

    @Override
    public int getCount() {
        return mRegions.size();
    }

    @Override
    public Region getItem(int position) {
        return mRegions.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public List<Region> getData() {
        return mRegions;
    }

    /**
     * Replaces the list reference rather than copying it, then notifies the ListView so every
     * visible row is rebuilt.
     */
    public void updateLanguageData(List<Region> regions) {
        mRegions = regions;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        // A new row is inflated on each call.
        View view = inflater.inflate(R.layout.row_language_selection, parent, false);

        ImageView checkView = (ImageView) view.findViewById(R.id.iv_check_part);

        TextView textView = (TextView) view.findViewById(R.id.tv_language_part);

        RelativeLayout linearLayout = (RelativeLayout) view.findViewById(R.id.rl_language_item);

        textView.setText(buildLanguageToDisplay(mRegions.get(position)));

        // The check icon is tinted with the theme's primary colour even when it is hidden.
        checkView.setImageDrawable(CharteUtils.getTintedDrawable(mContext, R.drawable.ic_check_black_36dp,
                R.attr.gs_primary_color_main));
        TypedArray ta;
        // Selection decides two things together: whether the check is visible and which theme
        // attribute supplies the card background.
        if (mRegions.get(position).isSelected()) {
            checkView.setVisibility(View.VISIBLE);
            ta = mContext.getTheme().obtainStyledAttributes(new int[]{R.attr.gs_shape_card_item_selected});
        } else {
            checkView.setVisibility(View.GONE);
            ta = mContext.getTheme().obtainStyledAttributes(new int[]{R.attr.gs_shape_card_item_normal});
        }
        // The attribute resolves to a drawable resource id, which is then loaded through
        // ContextCompat.
        int background = ta.getResourceId(0, 0);
        Drawable backgroundDrawable = ContextCompat.getDrawable(mContext, background);
        linearLayout.setBackground(backgroundDrawable);

        // TypedArray instances are pooled by the framework, so this one is released once the id
        // has been read.
        ta.recycle();

        return view;
    }

    private String buildLanguageToDisplay(Region region) {
        // For a language "French" and country "France" this yields "French (France)".
        return region.getLanguageName() + " (" + region.getCountryName() + ")";
    }
}
