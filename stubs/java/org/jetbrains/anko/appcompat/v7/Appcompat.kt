// Stand-in for Anko's appcompat-v7 alert factory (org.jetbrains.anko.appcompat.v7, not served).
package org.jetbrains.anko.appcompat.v7

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import org.jetbrains.anko.AlertBuilder
import org.jetbrains.anko.AlertBuilderFactory

val appcompat: AlertBuilderFactory<AlertDialog> = ::AppcompatAlertBuilder

/** AlertBuilder over androidx's AlertDialog.Builder. */
class AppcompatAlertBuilder(ctx: Context) : AlertBuilder<AlertDialog> {
    private val builder = AlertDialog.Builder(ctx)
    private var text: CharSequence = ""

    /**
     * Reading message here gives the last text set, or an empty one, unlike Anko's own builder,
     * whose getter throws.
     */
    override var message: CharSequence
        get() = text
        set(value) {
            text = value
            builder.setMessage(value)
        }

    override fun positiveButton(buttonTextResource: Int, onClicked: (dialog: DialogInterface) -> Unit) {
        builder.setPositiveButton(buttonTextResource) { dialog, _ -> onClicked(dialog) }
    }

    override fun negativeButton(buttonTextResource: Int, onClicked: (dialog: DialogInterface) -> Unit) {
        builder.setNegativeButton(buttonTextResource) { dialog, _ -> onClicked(dialog) }
    }

    override fun show(): AlertDialog = builder.show()
}
