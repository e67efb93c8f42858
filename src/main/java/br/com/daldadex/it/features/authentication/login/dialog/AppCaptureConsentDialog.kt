/*
 * Shows a bottom sheet from dialog_app_capture_consent whose main button runs the optional
 * callback and then closes the sheet.
 */
package br.com.daldadex.it.features.authentication.login.dialog

import android.os.Bundle
import android.view.View
import br.com.daldadex.it.R
import br.com.daldadex.iti.sdk.customviews.dialog.BaseBottomSheetDialogFragment
import com.daldadex.ids.components.IdsMainButton

class AppCaptureConsentDialog(
    private val callback: (() -> Unit)? = null
) : BaseBottomSheetDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLayoutResId(R.layout.dialog_app_capture_consent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<IdsMainButton>(R.id.button_app_consent_dialog)
            .setOnClickListener {
                // The callback runs before dismiss(), while the dialog is still attached; if it is
                // null, the tap only closes the sheet.
                callback?.invoke()
                dismiss()
            }
    }
}
