/*
 * Drives the contextual action bar used while editing a notebook. It inflates a single delete
 * action with a tinted trash icon, keeps that action on the bar at all times, and forwards delete
 * taps and the end of the mode to DeleteActionModeCallbackListener. The listener is called without
 * null checks, so the constructor must receive a non-null one.
 */
package com.zensavo.modrecipes.ui.notebook.detail.actions;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.appcompat.view.ActionMode;

import com.zensavo.modchartev2.CharteUtils;
import com.zensavo.modrecipes.ui.R;

public class NotebookDetailEditionActionModeCallback implements ActionMode.Callback {
    private DeleteActionModeCallbackListener mListener;
    private Context mContext;

    public NotebookDetailEditionActionModeCallback(Context context, DeleteActionModeCallbackListener listener) {
        mContext = context;
        mListener = listener;
    }

    public interface DeleteActionModeCallbackListener {
        void onActionItemClicked();

        void onDestroyActionMode();
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        MenuInflater inflater = mode.getMenuInflater();
        inflater.inflate(R.menu.menu_notebook_detail_deletion, menu);

        MenuItem item = menu.findItem(R.id.action_delete);
        // Tints the trash icon with the color resolved from the gs_content_color_reverse theme
        // attribute of mContext.
        item.setIcon(CharteUtils.getTintedDrawable(
                mContext,
                R.drawable.ic_trash,
                R.attr.gs_content_color_reverse
        ));

        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        // This is re-applied on each prepare so the delete action never collapses into the
        // overflow menu.
        menu.findItem(R.id.action_delete).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        if (item.getItemId() == R.id.action_delete) {
            mListener.onActionItemClicked();
        }
        return false;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        mListener.onDestroyActionMode();
    }
}
