/*
 * Stand-in for the Batch SDK (push notifications and in-app messages), which is not served:
 * written from this app's callers. It keeps the settings and user data in memory and sends nothing.
 */
package com.batch.android;

import java.util.HashMap;
import java.util.Map;

/**
 * Collects changes of the installation's user data; save() applies them all at once.
 */
public class BatchUserDataEditor {

    private String language;
    private boolean languageSet;
    private String identifier;
    private boolean identifierSet;
    private final Map<String, String> attributes = new HashMap<>();

    BatchUserDataEditor() {
    }

    public BatchUserDataEditor setLanguage(String language) {
        this.language = language;
        this.languageSet = true;
        return this;
    }

    public BatchUserDataEditor setIdentifier(String identifier) {
        this.identifier = identifier;
        this.identifierSet = true;
        return this;
    }

    public BatchUserDataEditor setAttribute(String key, String value) {
        attributes.put(key, value);
        return this;
    }

    public void save() {
        Batch.User.apply(languageSet, language, identifierSet, identifier, attributes);
    }
}
