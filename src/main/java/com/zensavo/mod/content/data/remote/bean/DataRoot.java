package com.zensavo.mod.content.data.remote.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Body of a DCP sync answer: the objects it carries.
 *
 * @param <T> type of the objects
 */
public class DataRoot<T> {

	/**
	 * Null when the answer has no "objects" key.
	 */
	@SerializedName("objects")
	private List<T> objects;

	public List<T> getObjects() {
		return objects;
	}
}
