/*
 * Shows a non-cancelable loading dialog over the same layout with the transparent theme variant,
 * and it carries no title or subtitle.
 */
package br.com.daldadex.iti.salepix.ui.customviews.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import br.com.daldadex.iti.salepix.R

open class SalePixLoadingTransparentDialog : DialogFragment() {

    override fun getTheme(): Int = R.style.SalePixLoadingDialogTheme_Transparent

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dialog_sale_pix_loading, container, false)
    }

    companion object {
        private const val TAG_LOADING_TRANSPARENT_DIALOG = "LOADING_TRANSPARENT_DIALOG"

        fun show(fragmentManager: FragmentManager): SalePixLoadingTransparentDialog? {
            return try {
                fragmentManager.beginTransaction().run {
                    // Removing the previous tagged dialog in the same transaction keeps at most
                    // one instance attached, and addToBackStack lets dismissal pop it.
                    fragmentManager.findFragmentByTag(TAG_LOADING_TRANSPARENT_DIALOG)?.also { dialog ->
                        remove(dialog)
                    }
                    addToBackStack(null)
                    val dialog = SalePixLoadingTransparentDialog().apply {
                        isCancelable = false
                    }
                    dialog.show(this, TAG_LOADING_TRANSPARENT_DIALOG)
                    dialog
                }
            } catch (e: Exception) {
                // Returns null when building or committing the transaction throws, for example
                // after the host state is saved, so callers must handle a null result.
                null
            }
        }
    }
}
