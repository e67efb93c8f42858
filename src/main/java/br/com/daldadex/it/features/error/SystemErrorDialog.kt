package br.com.daldadex.it.features.error

import android.os.Bundle
import android.view.View
import android.widget.Button
import br.com.daldadex.it.R
import br.com.daldadex.iti.sdk.customviews.dialog.BaseBottomSheetDialogFragment

/**
 * The app's system-error sheet that its screens keep (SystemErrorDialogModule gives a screen one): the
 * generic error layout with its title, subtitle and button; the button closes it and calls the listener.
 */
class SystemErrorDialog : BaseBottomSheetDialogFragment() {

    private var listener: () -> Unit = {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLayoutResId(R.layout.legacy_dialog_generic_error)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<Button>(R.id.btnSystemError).setOnClickListener {
            dismiss()
            listener()
        }
    }

    fun setListener(listener: () -> Unit) {
        this.listener = listener
    }
}
