/*
 * Builds a custom bottom bar from view_credit_card_snackbar: make fills the icon and message texts
 * and sets a short duration, and the caller shows it.
 */
package com.daldadex.iti.features.creditcard.ui.customviews

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.daldadex.iti.features.creditcard.R
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.ContentViewCallback

/** The feature's snackbar: an icon (an icon-font glyph) beside a message, shown briefly. */
class CreditCardSnackbar(
    parent: ViewGroup,
    content: View,
    callback: ContentViewCallback
) : BaseTransientBottomBar<CreditCardSnackbar>(parent, content, callback) {

    companion object {

        /**
         * The content view runs no animation of its own in either direction; this one stateless
         * callback is shared by every snackbar that make builds.
         */
        private val callback = object : ContentViewCallback {
            override fun animateContentIn(delay: Int, duration: Int) = Unit

            override fun animateContentOut(delay: Int, duration: Int) = Unit
        }

        fun make(parent: ViewGroup, icon: CharSequence, message: CharSequence): CreditCardSnackbar {
            // The layout is inflated without attaching, since BaseTransientBottomBar places the
            // content in its own view.
            val content = LayoutInflater.from(parent.context)
                .inflate(R.layout.view_credit_card_snackbar, parent, false)
            content.findViewById<TextView>(R.id.tvCreditCardSnackbarIcon).text = icon
            content.findViewById<TextView>(R.id.tvCreditCardSnackbarMessage).text = message
            return CreditCardSnackbar(parent, content, callback).setDuration(LENGTH_SHORT)
        }
    }
}
