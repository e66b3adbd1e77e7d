package com.zensavo.modrecipes.ui.foodcooking.list;

/**
 * One cell of an image list (food cooking or pack list): the image URL, the title shown under it
 * and the key passed on when the cell is opened.
 */
public class ImageCellItem {

    private final String mImageUrl;
    private final String mTitle;
    private final String mKey;

    /**
     * All fields are final; a cell changes only by building a new one.
     */
    public ImageCellItem(String imageUrl, String title, String key) {
        mImageUrl = imageUrl;
        mTitle = title;
        mKey = key;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getKey() {
        return mKey;
    }
}
