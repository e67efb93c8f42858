/*
 * Builds a bottom bar that shows one text message in a custom view. make inflates that view, sets
 * its text and wraps it in the bar, passing the same view as both content and animation callback.
 * It then styles the bar's outer view with margins, elevation and a background.
 */
package br.com.daldadex.iti.receivepix.ui.customviews.snackbar

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.appcompat.content.res.AppCompatResources

import br.com.daldadex.iti.receivepix.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.dp

import com.google.android.material.snackbar.BaseTransientBottomBar

class ReceivePixSnackBar(
    parent: ViewGroup,
    view: ReceivePixSnackBarView,
) : BaseTransientBottomBar<ReceivePixSnackBar>(parent, view, view) {

    companion object {
        fun make(
            viewGroup: ViewGroup,
            message: String,
        ): ReceivePixSnackBar {
            // Passing viewGroup with attachToRoot false gives the view layout params typed for the
            // parent without adding it, and the layout root must be a ReceivePixSnackBarView or
            // the cast throws.
            val view = LayoutInflater.from(viewGroup.context).inflate(
                R.layout.view_receive_pix_snack_bar,
                viewGroup,
                false,
            ) as ReceivePixSnackBarView
            view.messageView.text = message
            // The message is set before construction, so it shows as soon as the bar appears.
            val snackBar = ReceivePixSnackBar(viewGroup, view)
            snackBar.view.run {
                // An 8 dp margin on every side keeps the bar off the screen edges.
                layoutParams = (layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                    setMargins(
                        8.dp,
                        8.dp,
                        8.dp,
                        8.dp,
                    )
                }
                snackBar.setDuration(snackBar.duration)
                elevation = 6f
                background = AppCompatResources.getDrawable(
                    viewGroup.context,
                    R.drawable.bg_receive_pix_snack_bar,
                )
            }
            return snackBar
        }
    }
}
