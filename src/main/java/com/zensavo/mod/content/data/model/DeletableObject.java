package com.zensavo.mod.content.data.model;

/**
 * Implemented by Realm models that own other objects, so those objects are removed before their
 * owner and are not left orphaned.
 */
public interface DeletableObject {

    /**
     * Deletes the dependent objects from Realm.
     */
    void deleteDependencies();
}
