/*
 * Shows a success dialog inflated from a layout, with its window styled by a color resolved from
 * the current theme.
 */
package br.com.daldadex.iti.multiplecard.presentation.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import br.com.daldadex.iti.multiplecard.R
import br.com.daldadex.iti.multiplecard.resolveThemeColor
import br.com.daldadex.iti.multiplecard.setWindowStyle

class AddressSuccessDialog : DialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_address_success, container, false)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The custom Dialog is built only while the fragment has a context, and otherwise the
        // default DialogFragment dialog is returned. The inner run makes the fragment context the
        // receiver, so resolveThemeColor resolves against it.
        return context?.let { Dialog(it, R.styleable.AppCompatTheme_alertDialogTheme) }?.apply {
            this@AddressSuccessDialog.context?.run {
                window?.setWindowStyle(resolveThemeColor(R.attr.ids_color_contrast_onDark), true)
            }
        } ?: super.onCreateDialog(savedInstanceState)
    }
}
