/*
 * Shows a list of GenericItem rows in a RecyclerView, each inflated from one layout with a title
 * and a subtitle text. The adapter keeps the caller's list by reference and reads its size and
 * entries on every call, so changes to that list only appear after the usual RecyclerView notify
 * calls. Binding copies both strings into the row and, when the item carries a click listener,
 * attaches it to the whole row.
 */
package com.zensavo.cookeat.debug.page.common.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zensavo.cookeat.R;

import java.util.List;

public class GenericAdapter extends RecyclerView.Adapter<GenericAdapter.ViewHolderGeneric> {

    private List<GenericItem> mDataSet;

    public GenericAdapter(List<GenericItem> dataSet) {
        mDataSet = dataSet;
    }

    @NonNull
    @Override
    public ViewHolderGeneric onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.viewholder_debug_generic_item, viewGroup, false);
        return new ViewHolderGeneric(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolderGeneric viewHolder, int i) {
        viewHolder.bind(mDataSet.get(i));
    }

    @Override
    public int getItemCount() {
        return mDataSet.size();
    }

    class ViewHolderGeneric extends RecyclerView.ViewHolder {
        View rootView;
        TextView tvInfoName;
        TextView tvInfoValue;

        ViewHolderGeneric(View itemView) {
            super(itemView);
            rootView = itemView;
            tvInfoName = itemView.findViewById(R.id.tv_title);
            tvInfoValue = itemView.findViewById(R.id.tv_subtitle);
        }

        void bind(GenericItem item) {
            tvInfoName.setText(item.getTitle());
            tvInfoValue.setText(item.getSubtitle());
            View.OnClickListener onClickListener = item.getOnClickListener();
            if (onClickListener != null) {
                rootView.setOnClickListener(onClickListener);
            }
        }
    }
}
