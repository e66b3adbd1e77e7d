/*
 * Keeps the tag and URI text views of one navigation-path row, found by id once when the holder is
 * built so the adapter can set them on each bind.
 */
package com.zensavo.cookeat.debug.page.navigation.bean;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zensavo.cookeat.R;

public class ViewHolderNavigationPath extends RecyclerView.ViewHolder {

    public TextView textViewNavigationPathTag;
    public TextView textViewNavigationPathUri;

    public ViewHolderNavigationPath(View itemView) {
        super(itemView);
        textViewNavigationPathTag = (TextView) itemView.findViewById(R.id.tv_navigation_path_tag);
        textViewNavigationPathUri = (TextView) itemView.findViewById(R.id.tv_navigation_path_uri);
    }
}
