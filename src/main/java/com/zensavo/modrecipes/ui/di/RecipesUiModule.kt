/*
 * Declares Koin modules and groups them in recipesUiModule so they load together: coreModule holds
 * one shared RecipesApi built from the Android context, and notebookListModule supplies notebook
 * list presenters.
 */
package com.zensavo.modrecipes.ui.di

import com.zensavo.modrecipes.api.RecipesApi
import com.zensavo.modrecipes.api.notebook.data.NotebookApi
import com.zensavo.modrecipes.ui.notebook.list.NotebookListContract
import com.zensavo.modrecipes.ui.notebook.list.NotebookListPresenter
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val coreModule = module {

    single { RecipesApi(androidContext()) }

}

val notebookListModule = module {

    // A factory builds a new presenter on each request, and the cast registers it under the
    // NotebookListContract.Presenter type so lookups by that interface find it.
    factory { NotebookListPresenter(get<NotebookApi>()) as NotebookListContract.Presenter }

}

val recipesUiModule = listOf(coreModule, notebookListModule)
