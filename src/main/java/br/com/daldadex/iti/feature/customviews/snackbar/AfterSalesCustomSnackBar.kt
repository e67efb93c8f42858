package br.com.daldadex.iti.feature.customviews.snackbar

import android.view.ViewGroup
import com.google.android.material.snackbar.Snackbar

/** The after-sales snackbar: an icon glyph followed by the message. */
object AfterSalesCustomSnackBar {

    fun make(parent: ViewGroup, icon: String, message: String): Snackbar =
        Snackbar.make(parent, "$icon $message", Snackbar.LENGTH_LONG)
}
