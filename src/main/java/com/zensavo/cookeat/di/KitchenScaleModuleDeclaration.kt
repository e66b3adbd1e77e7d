/*
 * Binds the content API and the scale declaration data source into a Koin module, both as shared
 * singletons taken from getInstance accessors.
 */
package com.zensavo.cookeat.di

import com.zensavo.cookeat.kitchenscale.declaration.repository.ScaleDeclarationDataSource
import com.zensavo.cookeat.kitchenscale.declaration.repository.ScaleDeclarationRepository
import com.zensavo.mod.content.api.ContentApi
import com.zensavo.mod.content.data.ContentDataSource
import org.koin.core.module.Module

internal object KitchenScaleModuleDeclaration : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.single { ContentApi.getInstance() }
        // This calls ContentApi.getInstance() itself instead of resolving the binding above, and
        // the cast throws if contentsRepository is not a ContentDataSource.
        module.single<ScaleDeclarationDataSource> { ScaleDeclarationRepository.getInstance(ContentApi.getInstance().contentsRepository as ContentDataSource) }
    }
}
