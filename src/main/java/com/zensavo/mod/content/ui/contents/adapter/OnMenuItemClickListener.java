package com.zensavo.mod.content.ui.contents.adapter;

import com.zensavo.mod.content.data.model.ContentObject;

/**
 * Interface permettant de notifier le clic sur un element du menu
 */

public interface OnMenuItemClickListener {

    /**
     * Action au clic sur un element du menu
     * @param position la position de l'element cliqué
     * @param contentObject le contentObject associé
     */
    void onItemClicked(int position, ContentObject contentObject);
}
