/*
 * Declares a Realm library module limited to the three listed model classes; ContentApi returns it
 * from getRealmModule, so its realm holds only these types.
 */
package com.zensavo.mod.content.api;

import com.zensavo.mod.content.data.model.ContentObject;
import com.zensavo.mod.content.data.model.ContentRealmString;
import com.zensavo.mod.content.data.model.ContentResourceMedia;

import io.realm.annotations.RealmModule;

@RealmModule(
        classes = {
                ContentObject.class,
                ContentResourceMedia.class,
                ContentRealmString.class
        },
        allClasses = false,
        library = true)
public class ContentRealmModule {
}
