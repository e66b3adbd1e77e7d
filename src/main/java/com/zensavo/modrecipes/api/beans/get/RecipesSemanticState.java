/*
 * Realm-persisted key and name pair whose key is mapped on demand to the STATE enum. Only key and
 * name are stored, so getState recomputes the enum on each call.
 */
package com.zensavo.modrecipes.api.beans.get;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class RecipesSemanticState extends RealmObject {

    public enum STATE {
        UNKNOWN(null),
        AVAILABLE("SS_004"),
        UNAVAILABLE("SS_003"),
        PENDING("SS_002"),
        PROCESSING("SS_001");

        private String mKey;

        STATE(String key) {
            mKey = key;
        }

        /**
         * Scans values in order. UNKNOWN is skipped because its key is null, so a null key or one
         * outside the four codes falls through to UNKNOWN. For example, "SS_003" returns
         * UNAVAILABLE.
         */
        static STATE getStateFromKey(String key) {
            for (STATE state : STATE.values()) {
                if (state.mKey != null && state.mKey.equals(key)) {
                    return state;
                }
            }
            return UNKNOWN;
        }

        public String getKey() {
            return mKey;
        }
    }

    @Expose
    @SerializedName("key")
    private String key;

    @Expose
    @SerializedName("name")
    private String name;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public STATE getState() {
        return STATE.getStateFromKey(key);
    }
}
