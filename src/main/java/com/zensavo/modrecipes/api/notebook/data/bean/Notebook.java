/*
 * Models a recipe notebook that Gson fills from JSON and Realm stores, along with its nested
 * identifier and resource media objects. Equality and hashing rest on the identifier alone, so two
 * instances with different local ids but the same functional id and source system count as equal
 * in sets and lists. The raw type string is matched against the TYPE enum through isType. The
 * media list feeds getUrlsFromResourcesMedias, and sortList orders notebooks by name.
 */
package com.zensavo.modrecipes.api.notebook.data.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Notebook bean. Represent a recipe notebook (contains many recipes)
 */

public class Notebook extends RealmObject
{
    /**
     * Each constant's value is the same text as its name, so isType compares the raw type string
     * from JSON against "DFT" or "OTH" exactly, case included.
     */
    public enum TYPE
    {
        DFT("DFT"), OTH("OTH");
        
        private String mValue;
        
        TYPE(String value)
        {
            mValue = value;
        }
        
        public String getValue()
        {
            return mValue;
        }
    }
    
    /**
     * This is the local primary key for Realm. It has no Gson annotations, so a Gson set to handle
     * only exposed fields neither reads nor writes it, and it plays no part in equals.
     */
    @PrimaryKey
    private String id;
    
    @SerializedName("identifier")
    @Expose
    private NotebookIdentifier identifier;
    
    @SerializedName("name")
    @Expose
    private String name;
    
    /**
     * Determine whether or not this is the DEFAULT Notebook or a normal one
     */
    @SerializedName("type")
    @Expose
    private String type;
    
    @SerializedName("numberOfRecipes")
    @Expose
    private int numberOfRecipes;
    
    /**
     * The number of recipes in this notebook for the domain market
     */
    @SerializedName("numberOfRecipesByDomainMarket")
    @Expose
    private int numberOfRecipesByDomainMarket;
    
    /**
     * Determine whether or not the user has requested a recipe in his notebook
     */
    @SerializedName("hasRequestedRecipe")
    @Expose
    private boolean hasRequestedRecipe;
    
    @SerializedName("creationDate")
    @Expose
    private String creationDate;
    
    /**
     * Starts as an empty list, so getUrlsFromResourcesMedias returns an empty list on a new
     * instance rather than failing.
     */
    @SerializedName("resourceMedias")
    @Expose
    private RealmList<NotebookResourceMedia> resourceMedias = new RealmList<>();
    
    /**
     * Sorts in place by name. Notebooks with a null name sort first.
     */
    public static void sortList(List<Notebook> list)
    {
        // Null names come first and two null names tie. Other names use String.compareTo, which is
        // case-sensitive, so ["b", null, "A"] sorts to [null, "A", "b"]. Collections.sort is
        // stable, so ties keep their input order.
        Collections.sort(list,
            (Notebook notebook1, Notebook notebook2) -> notebook1.getName() == null ?
                (notebook2.getName() == null ? 0 : -1) :
                notebook2.getName() == null ? 1 :
                notebook1.getName().compareTo(notebook2.getName()));
    }
    
    public String getId()
    {
        return id;
    }
    
    public void setId(String id)
    {
        this.id = id;
    }
    
    public NotebookIdentifier getIdentifier()
    {
        return identifier;
    }
    
    public void setIdentifier(NotebookIdentifier identifier)
    {
        this.identifier = identifier;
    }
    
    public String getName()
    {
        return name;
    }
    
    public void setName(String name)
    {
        this.name = name;
    }
    
    public String getType()
    {
        return type;
    }
    
    public void setType(String type)
    {
        this.type = type;
    }
    
    public int getNumberOfRecipes()
    {
        return numberOfRecipes;
    }
    
    public void setNumberOfRecipes(int numberOfRecipes)
    {
        this.numberOfRecipes = numberOfRecipes;
    }
    
    public int getNumberOfRecipesByDomainMarket()
    {
        return numberOfRecipesByDomainMarket;
    }
    
    public void setNumberOfRecipesByDomainMarket(int numberOfRecipesByDomainMarket)
    {
        this.numberOfRecipesByDomainMarket = numberOfRecipesByDomainMarket;
    }
    
    public boolean isHasRequestedRecipe()
    {
        return hasRequestedRecipe;
    }
    
    public void setHasRequestedRecipe(boolean hasRequestedRecipe)
    {
        this.hasRequestedRecipe = hasRequestedRecipe;
    }
    
    public String getCreationDate()
    {
        return creationDate;
    }
    
    public void setCreationDate(String creationDate)
    {
        this.creationDate = creationDate;
    }
    
    public List<NotebookResourceMedia> getResourceMedias()
    {
        // Returns the stored list itself, so changes the caller makes also change this notebook.
        return resourceMedias;
    }
    
    public void setResourceMedias(RealmList<NotebookResourceMedia> resourceMedias)
    {
        this.resourceMedias = resourceMedias;
    }
    
    public List<String> getUrlsFromResourcesMedias()
    {
        List<String> urlList = new ArrayList<>();
        // Keeps list order and takes the original URL of each entry, so every entry needs a
        // non-null media object.
        for (NotebookResourceMedia media : resourceMedias)
        {
            urlList.add(media.getNotebookMedia().getOriginal());
        }
        return urlList;
    }
    
    public boolean isType(TYPE type)
    {
        // Calls equals on the enum's value, so a null type field yields false rather than an
        // exception.
        return type.getValue().equals(this.type);
    }
    
    @Override
    public boolean equals(Object obj)
    {
        boolean result = false;
        if (this == obj)
        {
            result = true;
        }
        else if (obj != null && getClass() == obj.getClass())
        {
            // Notebooks are equal when their identifiers are equal
            Notebook notebook = (Notebook) obj;
            result = Objects.equals(identifier, notebook.identifier);
        }
        return result;
    }
    
    @Override
    public int hashCode()
    {
        // Hashes only the identifier, matching equals, so equal notebooks always share a hash
        // code.
        return Objects.hash(identifier);
    }
}
