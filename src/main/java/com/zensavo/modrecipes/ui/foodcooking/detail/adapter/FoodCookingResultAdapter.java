/*
 * Binds a list of FoodCookingResult rows to FoodCookingResultViewHolder instances. The listener
 * given at construction is passed to every bind call. setItems replaces the whole list and clear
 * empties it, and both redraw every row.
 */
package com.zensavo.modrecipes.ui.foodcooking.detail.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zensavo.modrecipes.ui.R;

import java.util.ArrayList;
import java.util.List;

public class FoodCookingResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnCookingModeClickListener {
        void onCookingModeItemClick(String recipeId);
    }

    /**
     * Owned by the adapter: setItems copies the caller's elements in, so later changes to the
     * caller's list show only after another setItems call.
     */
    private final List<FoodCookingResult> mItems = new ArrayList<>();
    private OnCookingModeClickListener mOnCookingModeClickListener;

    public FoodCookingResultAdapter(OnCookingModeClickListener listener) {
        mOnCookingModeClickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FoodCookingResultViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_food_cooking_result,
                parent,
                false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((FoodCookingResultViewHolder) holder).bind(mItems.get(position), mOnCookingModeClickListener);
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    public void clear() {
        mItems.clear();
        notifyDataSetChanged();
    }

    /**
     * Clears before adding, so repeated calls replace the rows rather than append; a null list
     * makes addAll throw after the old rows are already gone.
     */
    public void setItems(List<FoodCookingResult> items) {
        mItems.clear();
        mItems.addAll(items);
        notifyDataSetChanged();
    }
}
