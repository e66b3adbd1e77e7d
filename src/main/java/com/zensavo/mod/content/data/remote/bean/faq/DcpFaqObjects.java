/*
 * Gson fills this bean from one synced FAQ section. convertToContentObject builds the
 * ContentObject model from it, converting appliances, media and entries through ModelUtil. It then
 * points each converted entry back to the section. The section has no parent id or external link
 * field, so neither is set on its model.
 */
package com.zensavo.mod.content.data.remote.bean.faq;

import com.google.gson.annotations.SerializedName;
import com.zensavo.mod.content.data.model.ContentObject;
import com.zensavo.mod.content.data.model.ContentType;
import com.zensavo.mod.content.data.remote.bean.BaseObjects;
import com.zensavo.mod.content.util.ModelUtil;

import java.util.List;

/**
 * A top FAQ section as synced from the DCP library, with its entries.
 */
public class DcpFaqObjects extends BaseObjects {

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

	@SerializedName(ContentObject.APPLIANCES)
	private List<String> appliances;

	@SerializedName("resourceMedias")
	private List<DcpFaqResourceMedias> resourceMedias;

	@SerializedName(ContentObject.SON_CONTENT)
	private List<DcpFaqSonContent> sonContents;

	@Override
	public ContentObject convertToContentObject() {
		ContentObject contentObject = new ContentObject();
		contentObject.setId(id);
		contentObject.setType(type);
		ContentType contentType = ContentType.fromType(type);
		// Unlike general contents, an unknown type falls back to FAQ. Example: type "foo" keeps
		// "foo" as type but stores FAQ's name as content type.
		contentObject.setContentType(contentType != null ? contentType.name() : ContentType.FAQ.name());
		contentObject.setTitle(title);
		contentObject.setDomain(domain);
		contentObject.setState(state);
		// Primitive order, so a missing one converts as 0.
		contentObject.setOrder(order);
		contentObject.setBody(body);
		contentObject.setAppliances(ModelUtil.convertStringToRealmString(appliances));
		contentObject.setResourceMedias(ModelUtil.convertFaqResourceMediaToContentResourceMedia(resourceMedias));
		contentObject.setSonContents(ModelUtil.convertFaqSonContentsToContent(sonContents));
		// Runs over the list the conversion returned, after it is set on the model. A section "s1"
		// with two entries yields two children whose parent id is "s1".
		for (ContentObject son : contentObject.getSonContents()) {
			son.setParentId(id);
		}
		return contentObject;
	}
}
