/*
 * Adapter for the rows of the cooking preferences list, built from its own copy of the items. Each
 * row shows the title, tints the colour icon with the item's colour, and reports removal through
 * an optional listener with the row's current position and the preference's wheel percentage.
 * setItems does not notify the RecyclerView, so the caller has to do it.
 */
package com.zensavo.modrecipes.ui.recipe.sbs.cookingpreferences.adapter;

import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zensavo.modrecipes.ui.R;

import java.util.ArrayList;
import java.util.List;

/**
 * List of the cooking preferences placed on the wheel, in wheel order: the anchor's colour, the
 * preference name and a button removing it.
 */
public class CookingPreferencesListAdapter extends RecyclerView.Adapter<CookingPreferencesListAdapter.ViewHolder> {

    /**
     * Told when the user removes the preference at a position of the list (its wheel value given).
     */
    public interface CookingPreferencesListAdapterListener {
        void removeAnchor(int position, float value);
    }

    /**
     * A private copy, so changes to the caller's list do not reach the rows until setItems is
     * called again.
     */
    private final List<CookingPreferencesListItem> mItems = new ArrayList<>();
    /**
     * May be null, in which case taps on the remove button do nothing.
     */
    private CookingPreferencesListAdapterListener mListener;

    public void setListener(CookingPreferencesListAdapterListener listener) {
        mListener = listener;
    }

    /**
     * Copies the list; call notifyDataSetChanged afterwards.
     */
    public void setItems(List<CookingPreferencesListItem> items) {
        mItems.clear();
        mItems.addAll(items);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Not attached to the parent here, because the RecyclerView attaches the row itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_cooking_preferences_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(mItems.get(position));
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private final ImageView mIvColor;
        private final TextView mTvName;
        private final ImageView mIvRemove;

        ViewHolder(View itemView) {
            super(itemView);
            mIvColor = itemView.findViewById(R.id.iv_cooking_preference_color);
            mTvName = itemView.findViewById(R.id.tv_cooking_preference_name);
            mIvRemove = itemView.findViewById(R.id.iv_cooking_preference_remove);
        }

        void bind(CookingPreferencesListItem item) {
            mTvName.setText(item.getTitle());
            // SRC_IN keeps the icon's shape and replaces its colour with the item's colour.
            mIvColor.setColorFilter(item.getIconColor(itemView.getContext()), PorterDuff.Mode.SRC_IN);
            mIvRemove.setOnClickListener(v -> {
                // The position is read when the tap happens, not at bind time, so the row reports
                // where it is now. NO_POSITION, returned while the row's position is unknown,
                // makes the tap do nothing.
                int position = getAdapterPosition();
                if (mListener != null && position != RecyclerView.NO_POSITION) {
                    // The value sent is the float percentage of the preference on the whole wheel.
                    mListener.removeAnchor(position,
                            mItems.get(position).getCookingPreference().getPercentInPreferencesWheel());
                }
            });
        }
    }
}
