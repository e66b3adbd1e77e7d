/*
 * Lists past searches in a RecyclerView, falling back to a single placeholder row when there are
 * none. Search rows are sized to half the parent's measured width, with a cap on tablets. Each row
 * shows the capitalized query and ingredient names joined by commas, with a plural filter count
 * below them. A click hands the item and its bound position to the listener.
 */
package com.zensavo.modrecipes.ui.search.home.adapter.history;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zensavo.modrecipes.api.core.Utils;
import com.zensavo.modrecipes.ui.R;

import java.util.ArrayList;
import java.util.List;

public class LastSearchesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int VIEW_TYPE_SEARCH = 0;
    private static final int VIEW_TYPE_EMPTY = 1;

    /**
     * Converted to pixels once, when the class loads; the phone value of 0 means no cap is
     * applied.
     */
    private static final int VIEW_MAX_WIDTH_TABLET = Utils.dpToPx(210f);
    private static final int VIEW_MAX_WIDTH_PHONE = 0;
    private static final float VIEW_PROPORTION_RATIO = 0.5f;

    private final LastSearchItemListener mLastSearchItemListener;

    private final List<LastSearchItem> mLastSearchItems = new ArrayList<>();

    private final boolean mIsTablet;

    /**
     * Resize given view to given proportion based on its parent.
     *
     * @param parent     the parent container
     * @param view       the view that will be resized
     * @param proportion the new proportion in percentage (50% would be 0.5f)
     * @param maxWidth   the maximum width in px (0 to ignore it)
     */
    private static void setItemViewWidthProportional(ViewGroup parent, View view, float proportion, int maxWidth) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        // With a parent 800 px wide the width is 400 px; on a tablet where the cap works out to
        // 420 px, a 1000 px parent gives 500 px, which is cut down to 420 px.
        int newWidth = Math.round(parent.getMeasuredWidth() * proportion);
        if (maxWidth > 0) {
            newWidth = Math.min(newWidth, maxWidth);
        }
        layoutParams.width = newWidth;
        view.setLayoutParams(layoutParams);
    }

    public LastSearchesAdapter(LastSearchItemListener lastSearchItemListener, boolean isTablet) {
        mLastSearchItemListener = lastSearchItemListener;
        mIsTablet = isTablet;
    }

    public void setLastSearchItems(List<LastSearchItem> lastSearchItems) {
        // The items are copied into the adapter's own list, so later changes to the caller's list
        // do not show up until this method is called again.
        mLastSearchItems.clear();
        mLastSearchItems.addAll(lastSearchItems);
        notifyDataSetChanged();
    }

    public void addLastSearch(LastSearchItem newItem) {
        boolean wasEmpty = mLastSearchItems.isEmpty();
        // New searches go to the front, so the newest search is at position 0.
        mLastSearchItems.add(0, newItem);
        // The empty placeholder row is replaced rather than a row being inserted
        if (wasEmpty) {
            // When the list was empty, the count stays at 1 because the placeholder row becomes
            // the new item, so row 0 is changed rather than inserted.
            notifyItemChanged(0);
        } else {
            notifyItemInserted(0);
        }
    }

    /**
     * Add first capital letter.
     *
     * @param str the input string
     * @return a new or the input string depending on its contents
     */
    private static String capitalize(String str) {
        // Strings shorter than 2 characters come back unchanged, so "a" stays "a" while "pasta"
        // becomes "Pasta".
        if (TextUtils.isEmpty(str) || str.length() < 2) {
            return str;
        } else {
            return Character.toUpperCase(str.charAt(0)) + str.substring(1);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_SEARCH) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_last_search, parent, false);
            setItemViewWidthProportional(parent, view, VIEW_PROPORTION_RATIO,
                    mIsTablet ? VIEW_MAX_WIDTH_TABLET : VIEW_MAX_WIDTH_PHONE);
            return new LastSearchViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_last_search_empty, parent, false);
            return new EmptyViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The placeholder row has nothing to bind.
        if (getItemViewType(position) == VIEW_TYPE_SEARCH) {
            LastSearchItem lastSearchItem = mLastSearchItems.get(position);
            ((LastSearchViewHolder) holder).bindView(position, lastSearchItem, mLastSearchItemListener);
        }
    }

    @Override
    public int getItemCount() {
        // An empty list still reports one row, for the placeholder.
        if (mLastSearchItems.isEmpty()) {
            return 1;
        } else {
            return mLastSearchItems.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends only on whether the list is empty, so all rows share one type at any
        // time.
        if (mLastSearchItems.isEmpty()) {
            return VIEW_TYPE_EMPTY;
        } else {
            return VIEW_TYPE_SEARCH;
        }
    }

    class LastSearchViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvSubtitle;

        LastSearchViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvSubtitle = itemView.findViewById(R.id.tv_subtitle);
        }

        void bindView(final int position, final LastSearchItem item,
                final LastSearchItemListener listener) {
            String query = item.getQuery();
            List<String> ingredientNames = item.getIngredientNames();

            // Format the list of search elements
            List<String> lastSearchElements = new ArrayList<>();

            if (!TextUtils.isEmpty(query)) {
                lastSearchElements.add(capitalize(query));
            }

            // Ingredients follow the query, giving for example "Pasta, tomato, basil".
            if (!ingredientNames.isEmpty()) {
                lastSearchElements.addAll(ingredientNames);
            }

            if (lastSearchElements.isEmpty()) {
                // A dash stands in when the search had neither a query nor any ingredients.
                tvTitle.setText("-");
            } else {
                tvTitle.setText(TextUtils.join(", ", lastSearchElements));
            }

            int filterCount = item.getFilterCount();
            if (filterCount > 0) {
                // The count is passed both to choose the plural form and as its format argument.
                tvSubtitle.setText(itemView.getContext().getResources().getQuantityString(R.plurals.recipes_search_home_history_filter, filterCount, filterCount));
            } else {
                tvSubtitle.setText(itemView.getContext().getString(R.string.recipes_search_home_history_no_filter));
            }

            // Bind the click listener
            itemView.setOnClickListener(view -> {
                // The listener is checked for null at click time, so a row can be bound without
                // one.
                if (listener != null)
                    listener.onLastSearchItemClickListener(item, position);
            });
        }
    }

    class EmptyViewHolder extends RecyclerView.ViewHolder {
        EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface LastSearchItemListener {
        void onLastSearchItemClickListener(LastSearchItem lastSearchItem, int position);
    }
}
