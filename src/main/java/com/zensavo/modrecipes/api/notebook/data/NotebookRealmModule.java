/*
 * Declares the notebook store's Realm schema as a library module limited to the five bean classes
 * listed, which NotebookApi returns from getRealmModule for its own realm file.
 */
package com.zensavo.modrecipes.api.notebook.data;

import com.zensavo.modrecipes.api.notebook.data.bean.Notebook;
import com.zensavo.modrecipes.api.notebook.data.bean.NotebookIdentifier;
import com.zensavo.modrecipes.api.notebook.data.bean.NotebookMedia;
import com.zensavo.modrecipes.api.notebook.data.bean.NotebookResourceMedia;
import com.zensavo.modrecipes.api.notebook.data.bean.Notebooks;

import io.realm.annotations.RealmModule;

@RealmModule(library = true, classes = {
        Notebook.class,
        NotebookIdentifier.class,
        NotebookResourceMedia.class,
        NotebookMedia.class,
        Notebooks.class
})
public class NotebookRealmModule {
}
