package com.zensavo.modnews.beans;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * Manages the list of packs used in news
 */
public class NewsPack extends RealmObject {

    /**
     * Each field name here must match its key constant below. A rename on one side only breaks the
     * pairing between the JSON key and the stored property.
     */
    private String id;
    private String name;

    /**
     * These lists hold NewsRealmString wrappers rather than plain strings. Each element is one
     * string value, and the list stays null until a setter assigns it.
     */
    private RealmList<NewsRealmString> recipes;
    private RealmList<NewsRealmString> binaries;

    /**
     * This is a raw string. The code sets no allowed values and does no checks on it.
     */
    private String state;
    private String resource_uri;

    //Json Bean util
    public final static String ID = "id";
    public final static String NAME = "name";
    public final static String RECIPES = "recipes";
    public final static String BINARIES = "binaries";
    public final static String STATE = "state";
    public final static String RESOURCE_URI = "resource_uri";

    /**
     * Getter for the property {@link #id}
     *
     * @return Value of the property id
     */
    public String getId() {
        return id;
    }

    /**
     * Setter for the property {@link #id}
     *
     * @param id New value for the property id
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * Getter for the property {@link #name}
     *
     * @return Value of the property name
     */
    public String getName() {
        return name;
    }

    /**
     * Setter for the property {@link #name}
     *
     * @param name New value for the property name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Getter for the property {@link #recipes}
     *
     * @return Value of the property recipes
     */
    public RealmList<NewsRealmString> getRecipes() {
        // This returns the stored list itself, not a copy, so changes made through it affect this
        // object. It is null until setRecipes has run.
        return recipes;
    }

    /**
     * Setter for the property {@link #recipes}
     *
     * @param recipes New value for the property recipes
     */
    public void setRecipes(RealmList<NewsRealmString> recipes) {
        // This replaces the whole list reference; elements from the previous list are not merged
        // in.
        this.recipes = recipes;
    }

    /**
     * Getter for the property {@link #binaries}
     *
     * @return Value of the property binaries
     */
    public RealmList<NewsRealmString> getBinaries() {
        return binaries;
    }

    /**
     * Setter for the property {@link #binaries}
     *
     * @param binaries New value for the property binaries
     */
    public void setBinaries(RealmList<NewsRealmString> binaries) {
        this.binaries = binaries;
    }

    /**
     * Getter for the property {@link #state}
     *
     * @return Value of the property state
     */
    public String getState() {
        return state;
    }

    /**
     * Setter for the property {@link #state}
     *
     * @param state New value for the property state
     */
    public void setState(String state) {
        this.state = state;
    }

    /**
     * Getter for the property {@link #resource_uri}
     *
     * @return Value of the property resource_uri
     */
    public String getResource_uri() {
        return resource_uri;
    }

    /**
     * Setter for the property {@link #resource_uri}
     *
     * @param resource_uri New value for the property resource_uri
     */
    public void setResource_uri(String resource_uri) {
        this.resource_uri = resource_uri;
    }

}
