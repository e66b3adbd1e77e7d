/*
 * Holds one sort criterion of a recipe search body, mapped to and from JSON by Gson and storable
 * through Realm; an optional RecipesSortParams object can hang off it.
 */
package com.zensavo.modrecipes.api.beans.search.body;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

import java.io.Serializable;

public class RecipesSort extends RealmObject implements Serializable {
	public static final String NAME = "name";
	public static final String DIRECTION = "direction";
	public static final String TYPE = "type";
	public static final String PARAMS = "params";

	@SerializedName(NAME)
	private String name;
	@SerializedName(DIRECTION)
	private String direction;
	@SerializedName(TYPE)
	private String type;
	@SerializedName(PARAMS)
	private RecipesSortParams params;

	public RecipesSort() {
	}

	/**
	 * Sets only name and direction; type and params stay null until their setters are called.
	 */
	public RecipesSort(String name, String direction) {
		this.name = name;
		this.direction = direction;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDirection() {
		return direction;
	}

	public void setDirection(String direction) {
		this.direction = direction;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public RecipesSortParams getParams() {
		return params;
	}

	public void setParams(RecipesSortParams params) {
		this.params = params;
	}
}
