/*
 * Shows a list of colors in a RecyclerView, one row per ItemColor in the array passed to the
 * constructor. Each row's background is the color that CharteUtils.getColor returns for the
 * entry's id with the stored context. The row's name and hex label are drawn in a contrasting tint
 * derived from that color. onCreateViewHolder inflates the row layout once per holder,
 * ColorViewHolder caches its three views, and onBindViewHolder refills them for each position.
 */
package com.zensavo.modchartev2.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zensavo.modchartev2.CharteUtils;
import com.zensavo.modchartev2.R;

public class ColorsAdapter extends RecyclerView.Adapter<ColorsAdapter.ColorViewHolder> {

    private Context mContext;
    private ItemColor[] mDataSet;

    public ColorsAdapter(Context context, ItemColor[] data) {
        mContext = context;
        mDataSet = data;
    }

    /**
     * Builds a text color that stays readable on the given background. It converts the color to
     * HSV and flips its brightness: a value below 0.5 becomes 0.7, otherwise 0.3. It also cuts
     * saturation to a fifth, so the result is a muted light or dark shade of the same hue. For
     * example, pure black (value 0, saturation 0) becomes a light gray with value 0.7.
     */
    private static int getContrastVersionForColor(int color) {
        float[] hsv = new float[3];
        Color.RGBToHSV(Color.red(color), Color.green(color), Color.blue(color), hsv);

        if (hsv[2] < 0.5) {
            hsv[2] = 0.7f;
        } else {
            hsv[2] = 0.3f;
        }
        hsv[1] = hsv[1] * 0.2f;

        return Color.HSVToColor(hsv);
    }

    @Override
    public ColorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        LinearLayout viewItem = (LinearLayout) inflater.inflate(R.layout.item_color, parent, false);
        ColorViewHolder viewHolder = new ColorViewHolder(viewItem);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ColorViewHolder holder, int position) {
        ItemColor currentColor = mDataSet[position];
        int resolvedColor = CharteUtils.getColor(mContext, currentColor.getColorResId());

        holder.tvColorName.setTextColor(getContrastVersionForColor(resolvedColor));
        holder.tvColorHexaValue.setTextColor(getContrastVersionForColor(resolvedColor));
        holder.tvColorName.setText(currentColor.getColorName());
        // Masking with 0xFFFFFF drops the alpha byte, so six hex digits are printed, e.g.
        // 0xFF3366CC gives "#3366CC".
        holder.tvColorHexaValue.setText(String.format("#%06X", (0xFFFFFF & resolvedColor)));

        holder.linearLayout.setBackgroundColor(resolvedColor);

    }

    @Override
    public int getItemCount() {
        return mDataSet.length;
    }

    static class ColorViewHolder extends RecyclerView.ViewHolder {


        TextView tvColorName, tvColorHexaValue;
        LinearLayout linearLayout;

        ColorViewHolder(View itemView) {
            super(itemView);
            linearLayout = (LinearLayout) itemView.findViewById(R.id.ll_item_color);
            tvColorName = (TextView) itemView.findViewById(R.id.tv_item_color_name);
            tvColorHexaValue = (TextView) itemView.findViewById(R.id.tv_item_color_hexa);
        }
    }
}
