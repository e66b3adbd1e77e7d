/*
 * Describes one operation as a Realm object that combines a RecipesFid reference, a RecipesProgram
 * reference and a list of RecipesParameter entries, each read from the JSON key in its annotation.
 * Setters return the same instance, so an operation can be built in one chained expression.
 */
package com.zensavo.modrecipes.api.beans.get;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;

public class RecipesOperation extends RealmObject {

    public static final String FID = "fid";
    public static final String PROGRAM = "program";
    public static final String PARAMETERS = "parameters";

    @SerializedName(FID)
    private RecipesFid fid;

    @SerializedName(PROGRAM)
    private RecipesProgram program;

    /**
     * Has no initial value, so the list stays null unless the JSON supplies it or setParameters is
     * called.
     */
    @SerializedName(PARAMETERS)
    private RealmList<RecipesParameter> parameters;

    public RecipesFid getFid() {
        return fid;
    }

    public RecipesOperation setFid(RecipesFid fid) {
        this.fid = fid;
        return this;
    }

    public RecipesProgram getProgram() {
        return program;
    }

    public RecipesOperation setProgram(RecipesProgram program) {
        this.program = program;
        return this;
    }

    public RealmList<RecipesParameter> getParameters() {
        return parameters;
    }

    public RecipesOperation setParameters(RealmList<RecipesParameter> parameters) {
        this.parameters = parameters;
        return this;
    }
}
