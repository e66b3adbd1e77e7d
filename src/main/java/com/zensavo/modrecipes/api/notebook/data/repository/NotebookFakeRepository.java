/*
 * Serves notebook data built in memory, with nothing read from or written to storage. getNotebooks
 * returns seven generated notebooks whose titles differ in length and number of line breaks. Each
 * notebook gets one media entry per URL in FAKE_URLS, in shuffled order, and a random recipe
 * count. Several operations report success at once without changing anything, and
 * isRecipeInNotebook always answers true.
 */
package com.zensavo.modrecipes.api.notebook.data.repository;

import com.zensavo.modrecipes.api.beans.search.RecipesSearchRecipe;
import com.zensavo.modrecipes.api.data.recipes.FakeRecipesUtils;
import com.zensavo.modrecipes.api.notebook.data.bean.Notebook;
import com.zensavo.modrecipes.api.notebook.data.bean.NotebookMedia;
import com.zensavo.modrecipes.api.notebook.data.bean.NotebookResourceMedia;
import com.zensavo.modrecipes.api.notebook.data.bean.Notebooks;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.Set;

public class NotebookFakeRepository implements NotebookDataSource {

    /**
     * Its size sets how many media entries each generated notebook gets, three here.
     */
    private static final List<String> FAKE_URLS = Arrays.asList(
            "https://i.ytimg.com/vi/XsIGXNuT0VQ/maxresdefault.jpg",
            "http://kids.sandiegozoo.org/sites/default/files/2017-04/animal-hero-panda3.jpg",
            "https://3.bp.blogspot.com/-cUFzRnZPo_k/US9fPS1y5OI/AAAAAAAAGBc/RnP83Vb1PRI/s1600/Grenouille+verte+1.jpg");

    /**
     * The appliance group ids and top recipe id are ignored, so every call yields the same seven
     * titles but freshly shuffled media and new recipe counts.
     */
    @Override
    public void getNotebooks(Set<String> applianceGroupIds, String topRecipeId, NotebooksCallback callback) {
        List<Notebook> notebooks = new ArrayList<>();
        notebooks.add(generateNotebook("Titre 1"));
        notebooks.add(generateNotebook("Titre 2\nqui est long"));
        notebooks.add(generateNotebook("Titre 3\nqui est super\nlong"));
        notebooks.add(generateNotebook("Titre 4\nqui est long"));
        notebooks.add(generateNotebook("Titre 5"));
        notebooks.add(generateNotebook("Titre 6\nqui est long de chez long de très très très très long dit donc diantre"));
        notebooks.add(generateNotebook("Titre 7"));

        // The second list passed to Notebooks is empty.
        callback.onSuccess(new Notebooks(notebooks, new ArrayList<>()));
    }

    @Override
    public void createNotebook(String notebookName, String topRecipeId, NotebookDefaultCallback callback) {

    }

    @Override
    public void addRecipeToNotebook(String NotebookId, String recipeId, NotebookDefaultCallback callback) {

    }

    @Override
    public void deleteRecipesFromNotebook(String NotebookId, Set<String> recipeIds, NotebookDefaultCallback callback) {
    }

    @Override
    public void isRecipeInNotebook(String recipeId, OnIsRecipeInNotebookCallback callback) {
        callback.onSuccess(true);
    }

    @Override
    public void getRecipesFromNotebookId(String notebookId, NotebookPaginatedCallback<RecipesSearchRecipe> callback) {
        // Reports 10 total items, 0 items per page and first index 0, whatever the size of the
        // returned list.
        callback.onSuccess(FakeRecipesUtils.getFakeSearchRecipes(), 10, 0, 0);
    }

    @Override
    public void deleteNotebook(String notebookId, NotebookDefaultCallback callback) {
        callback.onSuccess();
    }

    @Override
    public void renameNotebook(String notebookId, String notebookName, NotebookDefaultCallback callback) {
        callback.onSuccess();
    }

    @Override
    public void deleteNotebooks(NotebookDefaultCallback callback) {
        callback.onSuccess();
    }

    /**
     * Each call builds new media objects, so no notebook shares a media instance with another.
     */
    private Notebook generateNotebook(String title) {
        Notebook notebook = new Notebook();
        notebook.setName(title);
        RealmList<NotebookResourceMedia> medias = new RealmList<>();
        for (String FAKE_URL : FAKE_URLS) {
            NotebookResourceMedia notebookLocale = new NotebookResourceMedia();
            NotebookMedia notebookMedia = new NotebookMedia();
            notebookMedia.setOriginal(FAKE_URL);
            notebookLocale.setNotebookMedia(notebookMedia);

            medias.add(notebookLocale);
        }

        // Shuffling gives each notebook a different media order, for example a different first
        // image.
        Collections.shuffle(medias);
        notebook.setResourceMedias(medias);
        // nextInt(10) yields a count from 0 to 9, so a notebook can show zero recipes.
        notebook.setNumberOfRecipes(new Random().nextInt(10));
        return notebook;
    }
}
