package com.zensavo.modnews.presenters;

import com.zensavo.modnews.beans.NewsObjects;

/**
 * Told when the user picks a news of the list that the module does not open by itself (every
 * type but YouTube videos): the host decides where it leads.
 */
public interface OnNewsEventListener {

    /**
     * The host must handle where these lead; the module does nothing more for them.
     */
    void onNewsSelected(NewsObjects news);
}
