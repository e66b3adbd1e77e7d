/*
 * A search suggestion that holds its display text and, optionally, the search body that produced
 * it. It is parcelable so it can travel through a Parcel: writeToParcel writes the text and then
 * the body, and the Parcel constructor must read them back in that same order.
 */
package com.zensavo.modrecipes.ui.search.recipes.history;

import android.os.Parcel;
import android.os.Parcelable;

import com.arlib.floatingsearchview.suggestions.model.SearchSuggestion;
import com.zensavo.modrecipes.api.beans.search.body.RecipesSearchBody;

public class SearchHistorySuggestion implements SearchSuggestion {
    private String mSuggestion;
    private RecipesSearchBody mRecipesSearchBody;

    /**
     * The search body stays null until setRecipesSearchBody is called.
     */
    public SearchHistorySuggestion(String suggestion){
        this.mSuggestion = suggestion;
    }

    /**
     * Used by CREATOR. The suggestion string and the search body are read back here.
     */
    public SearchHistorySuggestion(Parcel source) {
        this.mSuggestion = source.readString();
        // Passing this class loader lets readValue resolve the body's class. A null written by
        // writeValue reads back as null.
        this.mRecipesSearchBody = (RecipesSearchBody) source.readValue(RecipesSearchBody.class.getClassLoader());
    }

    @Override
    public String getBody() {
        // The suggestion text is what the floating search view shows for this entry.
        return mSuggestion;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mSuggestion);
        // writeValue accepts a null body, so a suggestion without a search body can still be
        // parcelled.
        dest.writeValue(mRecipesSearchBody);
    }

    public static final Parcelable.Creator<SearchHistorySuggestion> CREATOR = new Parcelable.Creator<SearchHistorySuggestion>() {
        @Override
        public SearchHistorySuggestion createFromParcel(Parcel in) {
            return new SearchHistorySuggestion(in);
        }

        @Override
        public SearchHistorySuggestion[] newArray(int size) {
            return new SearchHistorySuggestion[size];
        }
    };

    public RecipesSearchBody getRecipesSearchBody() {
        return mRecipesSearchBody;
    }

    public void setRecipesSearchBody(RecipesSearchBody recipesSearchBody) {
        this.mRecipesSearchBody = recipesSearchBody;
    }
}
