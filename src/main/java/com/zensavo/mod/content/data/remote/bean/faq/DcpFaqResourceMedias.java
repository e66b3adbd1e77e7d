/*
 * Gson-mapped bean for one media entry of an FAQ resource, holding its id, tags, thumbnail, value,
 * resource URI and cover flag; public key constants keep the JSON names in one place.
 */
package com.zensavo.mod.content.data.remote.bean.faq;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings("unused")
public class DcpFaqResourceMedias {

	/**
	 * JSON field names used by the SerializedName annotations below; other code can reuse them to
	 * refer to the same keys.
	 */
	public static final String ID = "id";
	public static final String TAGS = "tags";
	public static final String THUMBS = "thumbs";
	public static final String VALUE = "value";
	public static final String RESOURCE_URI = "resource_uri";
	public static final String IS_COVER_MEDIA = "isCoverMedia";

	@SerializedName(value = ID)
	private String id;

	@SerializedName(value = TAGS)
	private List<String> tags;

	@SerializedName(value = THUMBS)
	private String thumbs;

	@SerializedName(value = VALUE)
	private String value;

	/**
	 * A primitive, so it stays false when the key is missing from the JSON.
	 */
	@SerializedName(value = IS_COVER_MEDIA)
	private boolean isCoverMedia;

	/**
	 * Field and accessor keep the underscore form of the JSON key.
	 */
	@SerializedName(value = RESOURCE_URI)
	private String resource_uri;

	/*
		Getters/Setters
	 */
	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public List<String> getTags() {
		return tags;
	}

	public void setTags(List<String> tags) {
		this.tags = tags;
	}

	public String getThumbs() {
		return thumbs;
	}

	public void setThumbs(String thumbs) {
		this.thumbs = thumbs;
	}

	public boolean getIsCoverMedia() {
		return isCoverMedia;
	}

	public void setIsCoverMedia(boolean isCoverMedia) {
		this.isCoverMedia = isCoverMedia;
	}

	public String getResource_uri() {
		return resource_uri;
	}

	public void setResource_uri(String resource_uri) {
		this.resource_uri = resource_uri;
	}
}
