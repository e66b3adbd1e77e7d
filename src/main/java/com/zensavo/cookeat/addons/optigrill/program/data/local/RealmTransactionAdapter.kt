package com.zensavo.cookeat.addons.optigrill.program.data.local

import io.realm.Realm

// Adapts a Kotlin function to Realm.Transaction, discarding its result.
internal class RealmTransactionAdapter(private val function: (realm: Realm) -> Any) : Realm.Transaction {
    /**
     * The function's result is ignored, since Realm.Transaction returns nothing.
     */
    override fun execute(realm: Realm) {
        // When run by executeTransaction, an exception thrown here makes Realm cancel the
        // transaction.
        function(realm)
    }
}
