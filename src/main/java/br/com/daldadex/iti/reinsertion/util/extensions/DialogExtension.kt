package br.com.daldadex.iti.reinsertion.util.extensions

import android.content.Context
import android.view.View
import androidx.appcompat.app.AlertDialog

/** Shows an information dialog with a title, a message and a button that closes it. */
fun Context.showInfoDialog(title: String, message: String): AlertDialog =
    AlertDialog.Builder(this)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(android.R.string.ok, null)
        .show()

/** The text a screen reader reads for the view, in place of its content. */
fun View.setAccessibilityDescription(description: String) {
    contentDescription = description
}
