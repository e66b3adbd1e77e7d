/*
 * Holds the create-recipe row of the list. When bound with a listener, a tap anywhere on the row
 * calls that listener with the row's context and the bound model.
 */
package com.zensavo.modrecipes.ui.recipes.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ViewHolderCreateRecipe extends RecyclerView.ViewHolder {
    public ViewHolderCreateRecipe(View itemView) {
        super(itemView);
    }

    public void bind(final CreateRecipeAdapterModel viewModel, final OnAdapterItemClick clickListener) {
        // With a null listener, no handler is set, so a handler from an earlier bind stays on a
        // recycled row view.
        if (clickListener != null) {
            itemView.setOnClickListener(view -> {
                if (clickListener != null) {
                    clickListener.onItemClick(itemView.getContext(), viewModel);
                }
            });
        }
    }
}
