/*
 * Gson fills this bean from one synced content object, each field under its ContentObject key
 * constant. convertToContentObject copies it into a new ContentObject model, turning its lists
 * into Realm lists through ModelUtil. The result always starts with an empty list of son contents,
 * so contents of this kind form no tree of their own.
 */
package com.zensavo.mod.content.data.remote.bean.content;

import com.google.gson.annotations.SerializedName;
import com.zensavo.mod.content.data.model.ContentObject;
import com.zensavo.mod.content.data.model.ContentType;
import com.zensavo.mod.content.data.remote.bean.BaseObjects;
import com.zensavo.mod.content.util.ModelUtil;

import io.realm.RealmList;

import java.util.List;

/**
 * A DCP content (manual, link, explanation...) as synced.
 */
public class DcpContentObjects extends BaseObjects {

	@SerializedName(ContentObject.ID)
	private String id;

	@SerializedName(ContentObject.TYPE)
	private String type;

	@SerializedName(ContentObject.TITLE)
	private String title;

	@SerializedName(ContentObject.DOMAIN)
	private String domain;

	@SerializedName(ContentObject.STATE)
	private String state;

	@SerializedName(ContentObject.ORDER)
	private int order;

	@SerializedName(ContentObject.BODY)
	private String body;

	@SerializedName(ContentObject.PARENT_ID)
	private String parentId;

	@SerializedName(ContentObject.HIERARCHICAL_PNNS_GROUP)
	private String hierarchicalPnnsGroup;

	@SerializedName(ContentObject.EXTERNAL_LINK)
	private String externalLink;

	@SerializedName(ContentObject.APPLIANCES)
	private List<String> appliances;

	/**
	 * Key written literally rather than through a ContentObject constant; each list entry is a
	 * DcpContentResourceMedias.
	 */
	@SerializedName("resourceMedias")
	private List<DcpContentResourceMedias> resourceMedias;

	/**
	 * The content type is the one whose types hold this content's type (the type itself when none
	 * does), so contents are found by their type or by their content type.
	 */
	@Override
	public ContentObject convertToContentObject() {
		ContentObject contentObject = new ContentObject();
		contentObject.setId(id);
		contentObject.setType(type);
		// fromType gives a known ContentType or null. Example: an unknown type "foo" gives null,
		// so "foo" is stored both as type and as content type; a known type stores the enum
		// constant's name.
		ContentType contentType = ContentType.fromType(type);
		contentObject.setContentType(contentType != null ? contentType.name() : type);
		contentObject.setTitle(title);
		contentObject.setDomain(domain);
		contentObject.setState(state);
		// order is primitive, so an object without an order in its JSON converts with 0.
		contentObject.setOrder(order);
		contentObject.setBody(body);
		// The parent id is taken from the JSON here, whereas FAQ entries receive theirs from the
		// section that converts them.
		contentObject.setParentId(parentId);
		contentObject.setHierarchicalPnnsGroup(hierarchicalPnnsGroup);
		contentObject.setExternalLink(externalLink);
		contentObject.setAppliances(ModelUtil.convertStringToRealmString(appliances));
		contentObject.setResourceMedias(ModelUtil.convertDCPContentResourceMediaToContentResourceMedia(resourceMedias));
		// An empty, non-null Realm list: callers can iterate the children of this content and find
		// none.
		contentObject.setSonContents(new RealmList<>());
		return contentObject;
	}
}
