/*
 * Loading dialog fragment. onCreateView inflates setup_dialog_loading as the content.
 * onCreateDialog builds the bare Dialog that hosts this content, with no title bar and with the
 * status bar tinted from the fragment's ids_color_bg_variant_01 attribute.
 */
package br.com.daldadex.iti.multiplecardsetup.presentation.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import br.com.daldadex.iti.multiplecard.R
import br.com.daldadex.iti.multiplecardsetup.presentation.utils.setStatusBarAppearance
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getFragmentAttributeValue

class SetupLoadingDialog: DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.setup_dialog_loading, container, false)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val loading = Dialog(requireContext(), R.styleable.AppCompatTheme_alertDialogTheme)
        // requestWindowFeature must run before any content is set, and the fragment sets its view
        // only after this method returns.
        loading.requestWindowFeature(Window.FEATURE_NO_TITLE)
        loading.window?.let {
            it.setStatusBarAppearance(
                getFragmentAttributeValue(this, R.attr.ids_color_bg_variant_01),
                true
            )
        }
        return loading
    }

}
