/*
 * Builds a Material transient bottom bar that shows one text message. make inflates a
 * SaleLinkSnackBarView, writes the text into it and wraps it in a SaleLinkSnackBar. It then styles
 * the bar's root view with margins, elevation and a background drawable, so calling the
 * constructor directly skips that styling.
 */
package br.com.daldadex.iti.salelink.ui.customviews.snackbars

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import br.com.daldadex.iti.salelink.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.dpToPx
import com.google.android.material.snackbar.BaseTransientBottomBar

/**
 * The same view is passed as the content and as the ContentViewCallback, so the bar calls that
 * view's no-op animate methods.
 */
class SaleLinkSnackBar(
    parent: ViewGroup,
    view: SaleLinkSnackBarView
) : BaseTransientBottomBar<SaleLinkSnackBar>(parent, view, view) {

    companion object {
        fun make(viewGroup: ViewGroup, text: String): SaleLinkSnackBar {
            val context = viewGroup.context
            val inflater = LayoutInflater.from(context)

            // attachToRoot is false because the bar adds the view itself; the cast throws if the
            // layout's root is not a SaleLinkSnackBarView.
            val saleLinkSnackBarView = inflater.inflate(
                R.layout.snack_bar_sale_link,
                viewGroup,
                false
            ) as SaleLinkSnackBarView

            saleLinkSnackBarView.messageView.text = text

            val saleLinkSnackBar = SaleLinkSnackBar(viewGroup, saleLinkSnackBarView)
            val parentParams = saleLinkSnackBar.view.layoutParams as? ViewGroup.MarginLayoutParams
            parentParams?.setMargins(
                8.dpToPx,
                8.dpToPx,
                8.dpToPx,
                8.dpToPx
            )

            saleLinkSnackBar.view.layoutParams = parentParams
            saleLinkSnackBar.setDuration(saleLinkSnackBar.duration)

            saleLinkSnackBar.view.elevation = 6f

            // compat background drawable
            saleLinkSnackBar.view.background = AppCompatResources.getDrawable(context, R.drawable.bg_sale_link_snackbar)

            return saleLinkSnackBar
        }
    }
}
