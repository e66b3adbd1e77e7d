/*
 * Declares which model classes make up the legal Realm schema.
 */
package com.zensavo.mod_android_legal.api;

import com.zensavo.mod_android_legal.api.beans.AuthorizationObject;
import com.zensavo.mod_android_legal.api.beans.LegalDataRoot;
import com.zensavo.mod_android_legal.api.beans.LegalMeta;
import com.zensavo.mod_android_legal.api.beans.LegalObject;
import com.zensavo.mod_android_legal.api.beans.LegalRealmInt;
import com.zensavo.mod_android_legal.api.beans.LegalRealmString;

import io.realm.annotations.RealmModule;

/**
 * library = true marks this as a library module, and every class stored in the legal Realm has to
 * be listed here.
 */
@RealmModule(classes = {LegalDataRoot.class, LegalObject.class, LegalMeta.class, LegalRealmInt.class, LegalRealmString.class, AuthorizationObject.class}, library = true)
public class LegalRealmModule {
}
