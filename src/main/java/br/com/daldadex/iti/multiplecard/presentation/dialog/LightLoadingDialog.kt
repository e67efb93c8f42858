/*
 * Shows a loading dialog that cannot be cancelled and is styled like the other dialogs in this
 * package. Show requests are ignored while an instance is already added or visible.
 */
package br.com.daldadex.iti.multiplecard.presentation.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import br.com.daldadex.iti.component.tracking.bottomsheet.address.AddressBottomSheet
import br.com.daldadex.iti.multiplecard.R
import br.com.daldadex.iti.multiplecard.resolveThemeColor
import br.com.daldadex.iti.multiplecard.setWindowStyle

class LightLoadingDialog : DialogFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.dialog_light_loading, container, false)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = context?.let { Dialog(it, R.styleable.AppCompatTheme_alertDialogTheme) }?.apply {
            this@LightLoadingDialog.context?.run {
                window?.setWindowStyle(resolveThemeColor(R.attr.ids_color_contrast_onDark), true)
            }
        }
        // This is set on every dialog creation, so back presses and outside touches never dismiss
        // the loading state and it has to be closed from code.
        setCancelable(false)
        return dialog ?: super.onCreateDialog(savedInstanceState)
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // This keeps repeated show calls from adding the same fragment twice. Without a tag, the
        // AddressBottomSheet class name is used instead.
        if (!isVisible && !isAdded) {
            super.show(manager, tag ?: AddressBottomSheet::class.java.name)
        }
    }
}
