/*
 * Builds a Material snackbar whose content is a SalePixSnackBarView. makeSnackBar inflates the
 * layout against the given parent without attaching it, sets the message, and wraps the view in
 * the bar. It then sets 8-unit margins converted with toPx, a fixed elevation and a drawable
 * background. The returned bar is not shown, so the caller still calls show().
 */
package br.com.daldadex.iti.salepix.ui.customviews.snackbars

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import br.com.daldadex.iti.salepix.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.toPx
import com.google.android.material.snackbar.BaseTransientBottomBar

/**
 * The same view is passed as both the content and the ContentViewCallback, so its no-op animation
 * hooks are what the bar calls while it slides in and out.
 */
class SalePixSnackBar(parent: ViewGroup, view: SalePixSnackBarView) :
    BaseTransientBottomBar<SalePixSnackBar>(parent, view, view) {

    companion object {
        fun makeSnackBar(viewGroup: ViewGroup, message: String): SalePixSnackBar {
            val view = LayoutInflater.from(viewGroup.context).inflate(
                R.layout.snack_bar_sale_pix,
                viewGroup,
                false
            ) as SalePixSnackBarView

            view.messageView.text = message

            val snackBar = SalePixSnackBar(viewGroup, view)

            snackBar.view.layoutParams.let { params ->
                val layoutParams = params as? ViewGroup.MarginLayoutParams

                layoutParams?.setMargins(8.toPx, 8.toPx, 8.toPx, 8.toPx)

                snackBar.view.layoutParams = layoutParams
            }

            snackBar.setDuration(snackBar.duration)
            snackBar.view.elevation = 6F
            snackBar.view.background = AppCompatResources.getDrawable(
                viewGroup.context,
                R.drawable.bg_sale_pix_snackbar
            )

            return snackBar
        }
    }
}
