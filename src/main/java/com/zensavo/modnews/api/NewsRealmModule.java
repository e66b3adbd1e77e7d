package com.zensavo.modnews.api;

import com.zensavo.modnews.beans.NewsDataRoot;
import com.zensavo.modnews.beans.NewsMeta;
import com.zensavo.modnews.beans.NewsObjects;
import com.zensavo.modnews.beans.NewsPack;
import com.zensavo.modnews.beans.NewsRealmString;
import com.zensavo.modnews.beans.NewsRecipe;
import com.zensavo.modnews.beans.NewsResourceMedias;

import io.realm.annotations.RealmModule;

/**
 * Realm library module listing the model classes used with Realm to store news data.
 */
@RealmModule(classes = {
        NewsDataRoot.class,
        NewsMeta.class,
        NewsObjects.class,
        NewsRecipe.class,
        NewsPack.class,
        NewsRealmString.class,
        NewsResourceMedias.class
}, library = true)
public class NewsRealmModule {
}
