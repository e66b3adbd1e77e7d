/*
 * Feeds a recipe grid from a list of AbsAdapterModel items, each supplying its own layout, holder
 * and binding. View types are the absolute hash of the model's type string. The first model seen
 * for each type is kept in mTypes as the prototype used to inflate views and create holders, so
 * every adding method registers types before the list changes. Besides list edits, the adapter
 * pushes lock state to recipe items and tracks per-item selection, notifying the RecyclerView
 * after each change.
 */
package com.zensavo.modrecipes.ui.recipes.adapter;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.zensavo.modrecipes.api.RecipesHelper;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class RecipeSearchGridRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<AbsAdapterModel> mItems = new ArrayList<>();

    /**
     * Precomputed view type of the food cooking tile, matching what getItemViewType returns for
     * that type string.
     */
    private static final int FOOD_COOKING_TYPE = Math.abs(RecipeFoodCookingAdapterModel.TYPE.hashCode());

    // Hashcode will be used as a derivate of viewType.
    // When we retrieve viewType, we could get the corresponding instance of AbsAdapterModel
    private SparseArray<AbsAdapterModel> mTypes = new SparseArray<>();

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Return the hashcode of the model as viewType
        return Math.abs(mItems.get(position).getType().hashCode());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // This returns null for a type never registered by checkType.
        AbsAdapterModel model = mTypes.get(viewType);

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The prototype's layout is inflated, and the holder comes from that same prototype, not
        // from the item at the bound position.
        View view = inflater.inflate(model.getLayoutId(), parent, false);

        return model.initViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AbsAdapterModel model = mItems.get(position);
        // Binding uses the model at this position, so per-item data comes from that model even
        // though the holder came from the prototype.
        model.configureViewHolder(holder);

        try {
            // Food cooking tiles take the full row width; under a non-staggered layout manager the
            // cast fails and the failure is only logged.
            if (FOOD_COOKING_TYPE == holder.getItemViewType()) {
                ((StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams()).setFullSpan(true);
            }
        } catch (NullPointerException | ClassCastException exception) {
            Timber.e(exception, "Can't set FoodCooking tile into fullSpan");
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        int adapterPosition = holder.getAdapterPosition();
        if ( adapterPosition > 0 && adapterPosition < mItems.size() ){
            mItems.get(adapterPosition).onViewHolderRecycled(holder);
        }
    }

    public List<AbsAdapterModel> getItems() {
        return mItems;
    }

    /**
     * Types are registered before the list is replaced so that onCreateViewHolder finds a
     * prototype for every new view type.
     */
    public void setItems(List<AbsAdapterModel> items) {
        for (AbsAdapterModel model : items) {
            checkType(model);
        }
        mItems.clear();
        mItems.addAll(items);
        notifyDataSetChanged();
    }

    public void addItems(List<AbsAdapterModel> absAdapterModels) {
        for (AbsAdapterModel model : absAdapterModels) {
            checkType(model);
        }

        // An empty list gets a full refresh; otherwise only the appended range is announced, so 50
        // items plus 50 more notifies an insert of 50 at position 50.
        if (mItems.isEmpty()) {
            mItems.addAll(absAdapterModels);
            notifyDataSetChanged();
        } else {
            int positionStart = mItems.size();
            mItems.addAll(absAdapterModels);
            notifyItemRangeInserted(positionStart, absAdapterModels.size());
        }
    }

    public void addItem(AbsAdapterModel absAdapterModel){
        addItem(absAdapterModel, -1);
    }

    public void addItem(AbsAdapterModel absAdapterModel, int position){
        checkType(absAdapterModel);
        int positionStart = mItems.size();
        // A position of -1 appends at the end; any other value inserts there and shifts later
        // items down by one.
        if(position == -1) {
            mItems.add(absAdapterModel);
            notifyItemInserted(positionStart);
        } else {
            mItems.add(position, absAdapterModel);
            notifyItemInserted(position);
        }
    }

    public void removeAllItems(){
        mItems.clear();
        notifyDataSetChanged();
    }

    public void removeItem(int index) {
        // Out-of-range indices are ignored.
        if (index >= 0 && index < mItems.size()) {
            mItems.remove(index);
            notifyItemRemoved(index);
        }
    }

    public void setLockingEnabled(boolean isLocked) {
        if (!mItems.isEmpty()) {
            for (AbsAdapterModel model : mItems) {
                if (model instanceof RecipeAdapterModel) {
                    RecipeAdapterModel recipeAdapterModel = (RecipeAdapterModel) model;
                    // An item is locked only when locking is requested and RecipesHelper deems its
                    // recipe lockable; other model types are left alone.
                    recipeAdapterModel.setLocked(isLocked &&
                            RecipesHelper.isLockableRecipe(recipeAdapterModel.getRecipe()));
                }
            }
            // No notification is sent when the list is empty.
            notifyDataSetChanged();
        }
    }

    private void checkType(AbsAdapterModel model) {
        // Only the first model seen for a type is kept; later models with the same type are not
        // stored.
        int hashCode = Math.abs(model.getType().hashCode());
        if (mTypes.get(hashCode) == null) {
            mTypes.put(hashCode, model);
        }
    }

    public void setAllSelectable(boolean isSelectable) {
        // mItems should not be null at this point
        for(AbsAdapterModel model : mItems) {
            model.setSelectable(isSelectable);
        }
        notifyDataSetChanged();
    }

    public void toggleSelection(int position) {
        // Flips one item's selection and refreshes only that position.
        AbsAdapterModel model = mItems.get(position);
        boolean isSelected = model.isSelected();

        selectView(position, !isSelected);
    }

    public void removeSelection() {
        // mItems should not be null at this point
        for(AbsAdapterModel model : mItems) {
            model.setSelected(false);
        }
        notifyDataSetChanged();
    }

    public int getSelectedCount() {
        // The count is recomputed on each call by scanning every item.
        return getSelectedItems().size();
    }

    public List<AbsAdapterModel> getSelectedItems() {
        ArrayList<AbsAdapterModel> selectedItems = new ArrayList<>();
        // mItems should not be null at this point
        for (AbsAdapterModel model : mItems) {
            if (model.isSelected()) {
                    selectedItems.add(model);
            }
        }
        return selectedItems;
    }

    private void selectView(int position, boolean value) {
        AbsAdapterModel model = mItems.get(position);
        model.setSelected(value);
        notifyItemChanged(position);
    }
}
