/*
 * Gson-filled media entry of a synced content; it has getters only, and DcpContentObjects passes a
 * list of these to ModelUtil for conversion to the content media model.
 */
package com.zensavo.mod.content.data.remote.bean.content;

import com.google.gson.annotations.SerializedName;

/**
 * A media of a DCP content, as synced.
 */
public class DcpContentResourceMedias {

	@SerializedName("id")
	private String id;

	@SerializedName("value")
	private String value;

	@SerializedName("thumbs")
	private String thumbs;

	/**
	 * Primitive, so an entry without the flag reads as false.
	 */
	@SerializedName("isCoverMedia")
	private boolean isCoverMedia;

	@SerializedName("resource_uri")
	private String resource_uri;

	public String getId() {
		return id;
	}

	public String getValue() {
		return value;
	}

	public String getThumbs() {
		return thumbs;
	}

	public boolean getIsCoverMedia() {
		return isCoverMedia;
	}

	public String getResource_uri() {
		return resource_uri;
	}
}
