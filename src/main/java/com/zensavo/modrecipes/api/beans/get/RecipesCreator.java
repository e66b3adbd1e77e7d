/*
 * Realm-stored creator record holding a nickname string and a nested RecipesFid object under
 * "fid". It is mapped by Gson through the public name constants, and its setters return this.
 */
package com.zensavo.modrecipes.api.beans.get;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class RecipesCreator extends RealmObject {

    public static final String FID = "fid";
    public static final String NICKNAME = "nickname";

    @SerializedName(FID)
    private RecipesFid fid;

    @SerializedName(NICKNAME)
    private String nickname;

    public RecipesFid getFid() {
        return fid;
    }

    public RecipesCreator setFid(RecipesFid fid) {
        this.fid = fid;
        return this;
    }

    public String getNickname() {
        return nickname;
    }

    public RecipesCreator setNickname(String nickname) {
        this.nickname = nickname;
        return this;
    }
}
