/*
 * Turns each Notebook, in order, into an ITEM-type tile that carries its functional id, name,
 * media URLs, recipe count, requested-recipe flag and whether it is of the DFT notebook type. No
 * add tile is created here.
 */
package com.zensavo.modrecipes.ui.notebook.list.tile;

import com.zensavo.modrecipes.api.notebook.data.bean.Notebook;

import java.util.ArrayList;
import java.util.List;

public class NotebookListAdapterUtils {

    private NotebookListAdapterUtils() {
        // Not instantiable
    }

    public static List<NotebookListItem> getNotebookListItemsFromNotebookList(List<Notebook> notebooks) {
        List<NotebookListItem> notebookListItems = new ArrayList<>();
        for (Notebook notebook : notebooks) {
            // The DFT check becomes the item's default-type flag.
            notebookListItems.add(new NotebookListItem(NotebookListItem.TYPE.ITEM,
                    notebook.getIdentifier().getFunctionalId(),
                    notebook.getName(),
                    notebook.getUrlsFromResourcesMedias(),
                    notebook.getNumberOfRecipesByDomainMarket(),
                    notebook.isHasRequestedRecipe(),
                    notebook.isType(Notebook.TYPE.DFT)));
        }
        return notebookListItems;
    }

}
