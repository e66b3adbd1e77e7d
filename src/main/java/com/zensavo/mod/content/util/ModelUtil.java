package com.zensavo.mod.content.util;

import com.zensavo.mod.content.data.model.ContentObject;
import com.zensavo.mod.content.data.model.ContentRealmString;
import com.zensavo.mod.content.data.model.ContentResourceMedia;
import com.zensavo.mod.content.data.remote.bean.BaseObjects;
import com.zensavo.mod.content.data.remote.bean.content.DcpContentObjects;
import com.zensavo.mod.content.data.remote.bean.content.DcpContentResourceMedias;
import com.zensavo.mod.content.data.remote.bean.faq.DcpFaqObjects;
import com.zensavo.mod.content.data.remote.bean.faq.DcpFaqResourceMedias;
import com.zensavo.mod.content.data.remote.bean.faq.DcpFaqSonContent;

import io.realm.RealmList;

import java.util.List;

/**
 * La classe contenant des fonctions pour la transformation des objets entre deux couches (business
 * model vers database model par exemple) de l'application.
 */

public class ModelUtil {
    /**
     * Convertir une liste de {@link BaseObjects} vers une liste de {@link ContentObject}.
     *
     * @param objects objets qui va être convertis en {@link ContentObject}
     * @return listes d'objets convertis en {@link ContentObject}
     */
    public static RealmList<ContentObject> convertObjectsToContent(List<? extends BaseObjects> objects) {
        RealmList<ContentObject> realmContentObjectsList = new RealmList<>();

        // A null list gives an empty RealmList rather than an exception.
        if (objects != null) {
            for (BaseObjects baseObjects : objects) {
                realmContentObjectsList.add(baseObjects.convertToContentObject());
            }
        }

        return realmContentObjectsList;
    }

    /**
     * Convertir une liste de {@link DcpFaqObjects} vers une liste de {@link ContentObject}.
     *
     * @param objects objets qui va être convertis en {@link ContentObject}
     * @return listes d'objets convertis en {@link ContentObject}
     */
    public static RealmList<ContentObject> convertFaqObjectsToContent(List<DcpFaqObjects> objects) {
        // Unlike the other list converters, there is no null check: a null list throws.
        RealmList<ContentObject> realmContentObjectsList = new RealmList<>();

        for (DcpFaqObjects baseObjects : objects) {
            realmContentObjectsList.add(convertFaqObjectToContent(baseObjects));
        }

        return realmContentObjectsList;
    }

    /**
     * Convertir un objet de {@link DcpFaqObjects} vers un {@link ContentObject}.
     *
     * @param object objet qui va être converti en {@link ContentObject}
     * @return un {@link ContentObject}
     */
    public static ContentObject convertFaqObjectToContent(DcpFaqObjects object) {
        return object.convertToContentObject();
    }

    /**
     * Convertir une liste de {@link DcpFaqSonContent} vers une liste de {@link ContentObject}.
     *
     * @param DcpFaqSonContentList une liste de {@link DcpFaqSonContent}
     * @return une liste de {@link ContentObject}
     */
    public static RealmList<ContentObject> convertFaqSonContentsToContent(List<DcpFaqSonContent> DcpFaqSonContentList) {
        RealmList<ContentObject> objects = new RealmList<>();

        if (DcpFaqSonContentList != null) {
            for (DcpFaqSonContent object : DcpFaqSonContentList) {
                objects.add(object.convertToContentObject());
            }
        }

        return objects;
    }

    /**
     * Convertir une liste de {@link DcpFaqResourceMedias} vers une liste de {@link
     * ContentResourceMedia}.
     *
     * @param object une liste de {@link DcpFaqResourceMedias}
     * @return une liste de {@link ContentResourceMedia}
     */
    public static RealmList<ContentResourceMedia> convertFaqResourceMediaToContentResourceMedia(
            List<DcpFaqResourceMedias> object) {
        RealmList<ContentResourceMedia> objects = new RealmList<>();

        if (object != null) {
            for (DcpFaqResourceMedias resourceMediaObject : object) {
                ContentResourceMedia realmResourceMediaObject = new ContentResourceMedia();

                // Field-by-field copy into a new Realm model; tags become ContentRealmString
                // entries and a null tag list becomes an empty list.
                realmResourceMediaObject.setValue(resourceMediaObject.getValue());
                realmResourceMediaObject.setId(resourceMediaObject.getId());
                realmResourceMediaObject.setTags(convertStringToRealmString(resourceMediaObject.getTags()));
                realmResourceMediaObject.setThumbs(resourceMediaObject.getThumbs());
                realmResourceMediaObject.setCoverMedia(resourceMediaObject.getIsCoverMedia());
                realmResourceMediaObject.setResourceUri(resourceMediaObject.getResource_uri());

                objects.add(realmResourceMediaObject);
            }
        }

        return objects;
    }

    /**
     * Convertir une liste de {@link DcpContentObjects} vers une liste de {@link ContentObject}.
     *
     * @param objects objets qui va être convertis en {@link ContentObject}
     * @return listes d'objets convertis en {@link ContentObject}
     */
    public static RealmList<ContentObject> convertDCPContentObjectsToContent(List<DcpContentObjects> objects) {
        // No null check here either: a null list throws, while the media converters below return
        // empty lists.
        RealmList<ContentObject> realmContentObjectsList = new RealmList<>();

        for (DcpContentObjects baseObjects : objects) {
            realmContentObjectsList.add(convertDCPContentObjectToContent(baseObjects));
        }

        return realmContentObjectsList;
    }

    /**
     * Convertir un objet de {@link DcpContentObjects} vers un {@link ContentObject}.
     *
     * @param object objet qui va être converti en {@link ContentObject}
     * @return un {@link ContentObject}
     */
    public static ContentObject convertDCPContentObjectToContent(DcpContentObjects object) {
        return object.convertToContentObject();
    }

    /**
     * Convertir une liste de {@link DcpContentResourceMedias} vers une liste de {@link
     * ContentResourceMedia}.
     *
     * @param object une liste de {@link DcpContentResourceMedias}
     * @return une liste de {@link ContentResourceMedia}
     */
    public static RealmList<ContentResourceMedia> convertDCPContentResourceMediaToContentResourceMedia(
            List<DcpContentResourceMedias> object) {
        RealmList<ContentResourceMedia> objects = new RealmList<>();

        // A null list gives an empty result.
        if (object != null) {
            for (DcpContentResourceMedias resourceMediaObject : object) {
                objects.add(convertDCPContentResourceMediaToContentResourceMedia(resourceMediaObject));
            }
        }

        return objects;
    }

    /**
     * Convertir un objet de {@link DcpContentResourceMedias} vers un {@link
     * ContentResourceMedia}.
     *
     * @param object atomique de {@link DcpContentResourceMedias}
     * @return atomique de {@link ContentResourceMedia}
     */
    public static ContentResourceMedia convertDCPContentResourceMediaToContentResourceMedia(DcpContentResourceMedias object) {
        ContentResourceMedia contentResourceMedia = new ContentResourceMedia();

        contentResourceMedia.setValue(object.getValue());
        contentResourceMedia.setId(object.getId());
        // Tags are always null for content media, unlike FAQ media, which converts its tags.
        contentResourceMedia.setTags(null);
        contentResourceMedia.setThumbs(object.getThumbs());
        contentResourceMedia.setCoverMedia(object.getIsCoverMedia());
        contentResourceMedia.setResourceUri(object.getResource_uri());

        return contentResourceMedia;
    }

    /**
     * Convertir une liste de {@link String} vers une liste de {@link ContentRealmString}.
     *
     * @param realmObjectsArrayList une liste de {@link String}
     * @return une liste de {@link ContentRealmString}
     */
    public static RealmList<ContentRealmString> convertStringToRealmString(List<String> realmObjectsArrayList) {
        // Wraps each string in a ContentRealmString, presumably so it can be stored in a
        // RealmList; null entries are kept as wrappers holding null.
        RealmList<ContentRealmString> realmObjectsList = new RealmList<>();

        // A null input gives an empty list.
        if (realmObjectsArrayList != null) {
            for (String s : realmObjectsArrayList) {
                ContentRealmString cro = new ContentRealmString();
                cro.setVal(s);
                realmObjectsList.add(cro);
            }
        }

        return realmObjectsList;
    }
}
