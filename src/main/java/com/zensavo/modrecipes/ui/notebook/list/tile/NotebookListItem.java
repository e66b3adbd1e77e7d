/*
 * Holds the display data for one tile. Its type picks the layout, and the other fields feed the
 * notebook card. Equality uses only the id, title and recipe count. The hash uses only the id,
 * which stays consistent because equal items always share an id. Setters make every field except
 * the type and the default flag mutable after construction.
 */
package com.zensavo.modrecipes.ui.notebook.list.tile;

import java.util.List;
import java.util.Objects;

/**
 * This class is a general object to use as an item in recycler views.
 * All the data needed to be displayed are stored here.
 */
public class NotebookListItem {

    /**
     * The ordinal of each constant serves as the RecyclerView view type.
     */
    public enum TYPE {
        ITEM, // For cards with images
        ADD   // For "Add a Book" tile
    }

    private TYPE mType;
    private String mId;
    private String mTitle;
    private List<String> mImageUrls;
    private int mRecipesCount;
    private boolean mIsRecipeInNotebook;
    private boolean mIsDefaultType;

    /**
     * Used for tiles without notebook data. A count of -1 hides the count badge and fails the
     * position < recipesCount test, so no image loads for such an item.
     */
    public NotebookListItem(TYPE type) {
        this(type, null, null, null, -1, false, false);
    }

    public NotebookListItem(TYPE type, String id, String title, List<String> imageUrls, int recipesCount, boolean isRecipeInNotebook, boolean isDefaultType) {
        mType = type;
        mId = id;
        mTitle = title;
        mImageUrls = imageUrls;
        mRecipesCount = recipesCount;
        mIsRecipeInNotebook = isRecipeInNotebook;
        mIsDefaultType = isDefaultType;
    }

    public TYPE getType() {
        return mType;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public List<String> getImageUrls() {
        return mImageUrls;
    }

    public void setImageUrls(List<String> imageUrls) {
        mImageUrls = imageUrls;
    }

    public int getRecipesCount() {
        return mRecipesCount;
    }

    public void setRecipesCount(int recipesCount) {
        mRecipesCount = recipesCount;
    }

    public boolean isRecipeInNotebook() {
        return mIsRecipeInNotebook;
    }

    public void setIsRecipeInNotebook(boolean isRecipeInNotebook) {
        mIsRecipeInNotebook = isRecipeInNotebook;
    }

    public boolean isDefaultType() {
        return mIsDefaultType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        NotebookListItem that = (NotebookListItem) o;
        // Type, image URLs and both flags are left out, so two items that differ only in those
        // compare equal. This matters to the adapter's check for an unchanged list.
        return Objects.equals(mId, that.mId)
                && Objects.equals(mTitle, that.mTitle)
                && Objects.equals(mRecipesCount, that.mRecipesCount);
    }

    @Override
    public int hashCode() {
        // A null id hashes to 0.
        return mId != null ? mId.hashCode() : 0;
    }
}
