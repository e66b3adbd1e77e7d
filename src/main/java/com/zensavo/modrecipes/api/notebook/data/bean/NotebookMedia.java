/*
 * Holds one media item's type and two URL strings, an original and a thumbnail, as read by Gson
 * and stored by Realm.
 */
package com.zensavo.modrecipes.api.notebook.data.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

/**
 * Notebook media
 * Represent the notebook Media urls
 */

public class NotebookMedia extends RealmObject
{
    @SerializedName("type")
    @Expose
    private String type;
    
    @SerializedName("original")
    @Expose
    private String original;
    
    @SerializedName("thumbnail")
    @Expose
    private String thumbnail;
    
    public String getType()
    {
        return type;
    }
    
    public void setType(String type)
    {
        this.type = type;
    }
    
    /**
     * Notebook.getUrlsFromResourcesMedias gathers this value from each resource media when a
     * notebook lists its URLs.
     */
    public String getOriginal()
    {
        return original;
    }
    
    public void setOriginal(String original)
    {
        this.original = original;
    }
    
    public String getThumbnail()
    {
        return thumbnail;
    }
    
    public void setThumbnail(String thumbnail)
    {
        this.thumbnail = thumbnail;
    }
}
