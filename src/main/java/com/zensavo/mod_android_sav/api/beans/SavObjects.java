package com.zensavo.mod_android_sav.api.beans;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * After-sales content as synced from the API; body is the HTML page shown in the SAV screen.
 */
public class SavObjects extends RealmObject {

    /**
     * copyToRealmOrUpdate in SavApi.save relies on this primary key.
     */
    @PrimaryKey
    private String id;
    private String title;
    private String body;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }
}
