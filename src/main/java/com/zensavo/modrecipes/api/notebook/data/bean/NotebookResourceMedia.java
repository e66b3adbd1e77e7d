/*
 * Links a notebook to one media item, with an identifier string and a cover flag, as read by Gson
 * and stored by Realm.
 */
package com.zensavo.modrecipes.api.notebook.data.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

/**
 * Notebook resource media
 * Represent a media resource of a notebook
 */

public class NotebookResourceMedia extends RealmObject
{
    @SerializedName("identifier")
    @Expose
    private String identifier;
    
    /**
     * Primitive, so it reads false when the JSON omits the key.
     */
    @SerializedName("isCover")
    @Expose
    private boolean isCover;
    
    /**
     * Read from the JSON key "media" but exposed through getNotebookMedia and setNotebookMedia.
     * Notebook reads its original URL from here.
     */
    @SerializedName("media")
    @Expose
    private NotebookMedia media;
    
    public String getIdentifier()
    {
        return identifier;
    }
    
    public void setIdentifier(String identifier)
    {
        this.identifier = identifier;
    }
    
    public boolean isIsCover()
    {
        return isCover;
    }
    
    public void setIsCover(boolean isCover)
    {
        this.isCover = isCover;
    }
    
    public NotebookMedia getNotebookMedia()
    {
        return media;
    }
    
    public void setNotebookMedia(NotebookMedia media)
    {
        this.media = media;
    }
    
}
