// Stand-in for Anko's dialog DSL (org.jetbrains.anko, not served): the members the tree calls.
package org.jetbrains.anko

import android.content.Context
import android.content.DialogInterface

typealias AlertBuilderFactory<D> = (Context) -> AlertBuilder<D>

/** Builds a dialog from the factory's builder, configured by init; the caller shows it. */
fun <D : DialogInterface> Context.alert(factory: AlertBuilderFactory<D>, init: AlertBuilder<D>.() -> Unit): AlertBuilder<D> =
        factory(this).apply(init)
