/*
 * RecyclerView adapter that lists shopping lists by name, each with a delete control, and tracks
 * one selected list id. Rows whose item or name is null are shown blank with no click handlers.
 * Clicks on a name or on delete become callback calls carrying that row's list id. On tablets a
 * name click also becomes the selection, and with no selection yet the first row binds as selected
 * and its id is stored.
 */
package zensavo.com.shoppinglist.ui.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.RecyclerView;

import zensavo.com.shoppinglist.R;
import zensavo.com.shoppinglist.api.beans.ShoppingListObject;
import com.zensavo.modchartev2.CharteUtils;

import java.util.List;

/**
 * Adapter to display name and delete button for each Shopping List Object
 */
public class ShoppingListMasterAdapter extends RecyclerView.Adapter<ShoppingListMasterAdapter.ViewHolderItemMaster> {

    public interface GSShoppingListAdapterCallback {
        void onItemClicked(String id);

        void onDeleteItemClicked(String id);
    }

    private List<ShoppingListObject> mData;
    private GSShoppingListAdapterCallback mCallback;
    private Context mContext;
    private boolean mIsTablet;

    /**
     * Null means nothing is selected. bind can fill it in on tablets, and name clicks set it only
     * on tablets.
     */
    private String mSelectedItemId = null;

    public ShoppingListMasterAdapter(Context context, List<ShoppingListObject> shoppingListObject, GSShoppingListAdapterCallback callback, boolean isTablet) {
        this.mContext = context;
        this.mData = shoppingListObject;
        this.mCallback = callback;
        this.mIsTablet = isTablet;
    }

    /**
     * Returns the index of the matching id after marking all rows for rebind. Example: ids [a, b,
     * c] give 1 for "b" and 3 for an unknown id.
     */
    public int setSelectedItemId(String id) {
        mSelectedItemId = id;
        notifyDataSetChanged();
        int index = 0;
        for (ShoppingListObject item : mData) {
            if (item.getId().equals(mSelectedItemId))
                return index;
            index++;
        }

        // Not found: index equals the item count
        return index;
    }

    /**
     * Keeps the given list reference rather than copying it, so later changes to that list show
     * after the next notify.
     */
    public void setItems(List<ShoppingListObject> items) {
        mData = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @NonNull
    @Override
    public ViewHolderItemMaster onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolderItemMaster(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_master, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolderItemMaster holder, int position) {
        ShoppingListObject item = mData.get(position);
        if (item != null && item.getName() != null) {
            holder.bind(item, position);
        } else {
            // Resets the recycled row so text, highlight and listeners from an earlier bind do not
            // carry over.
            holder.position = position;
            holder.name.setText(null);
            holder.name.setSelected(false);
            holder.name.setOnClickListener(null);
            holder.delete.setOnClickListener(null);
        }
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so it follows a row's place, not the list shown there.
        return position;
    }

    class ViewHolderItemMaster extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * Position captured at bind time. onClick uses it instead of asking the adapter.
         */
        int position;
        TextView name;
        TextView delete;
        View divider;

        ViewHolderItemMaster(View view) {
            super(view);
            name = view.findViewById(R.id.tv_item_shopping_list_name);
            delete = view.findViewById(R.id.bt_item_shopping_list_delete);
            divider = view.findViewById(R.id.v_divider);
        }

        void bind(ShoppingListObject item, int position) {
            this.position = position;
            name.setText(item.getName());

            // A row is selected when its id matches, or on a tablet when nothing is selected and
            // it is the first row. Storing that id makes later binds highlight only this row.
            boolean selected = (item.getId().equals(mSelectedItemId) || (mSelectedItemId == null && position == 0 && mIsTablet));
            name.setSelected(selected);
            if (selected) {
                mSelectedItemId = item.getId();
            }

            name.setOnClickListener(this);
            delete.setOnClickListener(this);
            // Example: with 3 lists, position 2 is last and hides its divider; the others show one
            // with the themed drawable.
            boolean lastItem = position == getItemCount() - 1;
            divider.setVisibility(lastItem ? View.GONE : View.VISIBLE);
            if (!lastItem) {
                divider.setBackground(AppCompatResources.getDrawable(mContext, CharteUtils.getResourceId(
                        mContext,
                        R.attr.gs_list_item_divider)
                ));
            }
        }

        @Override
        public void onClick(View view) {
            if (view == delete) {
                // Skips the click if the list has shrunk since this row was bound, so mData is
                // never read past its end.
                if (position >= mData.size()) {
                    return;
                }

                if (mCallback != null) {
                    String deletedItemId = mData.get(position).getId();
                    if (deletedItemId != null) {
                        mCallback.onDeleteItemClicked(deletedItemId);
                    }
                }
            } else if (view == name) {
                if (position >= mData.size()) {
                    return;
                }

                String itemId = mData.get(position).getId();
                // The selection changes only on tablets, and nothing is notified here, so the
                // highlight updates on the next rebind.
                if (mIsTablet) {
                    mSelectedItemId = itemId;
                }

                if (mCallback != null && itemId != null) {
                    mCallback.onItemClicked(itemId);
                }
            }
        }
    }
}
