/*
 * Adds JSON tooling to a pairing scope set.
 */
package com.zensavo.modpairingiotoverwifi.di

import com.google.gson.GsonBuilder
import org.koin.dsl.ScopeSet

/**
 * Declares scoped GsonBuilder and Gson definitions.
 */
internal object PairingScopeGsonDeclaration : (ScopeSet) -> Unit {

    override fun invoke(receiver: ScopeSet) {
        receiver.scoped { GsonBuilder() }
        // Gson comes from this scope's own GsonBuilder, which setPrettyPrinting changes in place
        // before create.
        receiver.scoped { get<GsonBuilder>().setPrettyPrinting().create() }
    }
}
