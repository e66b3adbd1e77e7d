/*
 * Gson fills this bean from one FAQ entry, which can nest entries of the same type to any depth
 * through sonContents. convertToContentObject maps it much like a section, with an external link
 * but no state. It links each converted child back by this entry's id, while its own parent id is
 * left for the loop one level up to set.
 */
package com.zensavo.mod.content.data.remote.bean.faq;

import com.google.gson.annotations.SerializedName;
import com.zensavo.mod.content.data.model.ContentObject;
import com.zensavo.mod.content.data.model.ContentType;
import com.zensavo.mod.content.data.remote.bean.BaseObjects;
import com.zensavo.mod.content.util.ModelUtil;

import java.util.List;

/**
 * An entry of an FAQ section (a sub-section or a document), which may hold entries of its own.
 */
public class DcpFaqSonContent extends BaseObjects {

	@SerializedName(ContentObject.ID)
	private String id;

	@SerializedName(ContentObject.TYPE)
	private String type;

	@SerializedName(ContentObject.TITLE)
	private String title;

	@SerializedName(ContentObject.DOMAIN)
	private String domain;

	@SerializedName(ContentObject.ORDER)
	private int order;

	@SerializedName(ContentObject.BODY)
	private String body;

	@SerializedName(ContentObject.EXTERNAL_LINK)
	private String externalLink;

	@SerializedName(ContentObject.APPLIANCES)
	private List<String> appliances;

	@SerializedName("resourceMedias")
	private List<DcpFaqResourceMedias> resourceMedias;

	/**
	 * Same type as this class, so the JSON tree may nest to any depth.
	 */
	@SerializedName(ContentObject.SON_CONTENT)
	private List<DcpFaqSonContent> sonContents;

	/**
	 * Converts the entry and, below it, its own entries, each knowing its parent.
	 */
	@Override
	public ContentObject convertToContentObject() {
		ContentObject contentObject = new ContentObject();
		contentObject.setId(id);
		contentObject.setType(type);
		ContentType contentType = ContentType.fromType(type);
		// Unknown types fall back to FAQ, as for sections.
		contentObject.setContentType(contentType != null ? contentType.name() : ContentType.FAQ.name());
		contentObject.setTitle(title);
		contentObject.setDomain(domain);
		// 0 when the JSON has no order.
		contentObject.setOrder(order);
		contentObject.setBody(body);
		contentObject.setExternalLink(externalLink);
		contentObject.setAppliances(ModelUtil.convertStringToRealmString(appliances));
		contentObject.setResourceMedias(ModelUtil.convertFaqResourceMediaToContentResourceMedia(resourceMedias));
		contentObject.setSonContents(ModelUtil.convertFaqSonContentsToContent(sonContents));
		// For entry "e2" holding "d1" and "d2", both children report parent "e2". e2's own parent
		// id stays unset here and is set only by the loop of the section or entry that converts
		// it.
		for (ContentObject son : contentObject.getSonContents()) {
			son.setParentId(id);
		}
		return contentObject;
	}
}
