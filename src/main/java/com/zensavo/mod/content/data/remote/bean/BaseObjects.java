/*
 * Base for remote beans that each convert themselves into a ContentObject.
 */
package com.zensavo.mod.content.data.remote.bean;

import com.zensavo.mod.content.data.model.ContentObject;

public abstract class BaseObjects {

	public abstract ContentObject convertToContentObject();
}
