/*
 * The layout resource is handed to the base bottom sheet in onCreate, before the view is built;
 * once the view exists, the confirm button is wired.
 */
package br.com.daldadex.iti.sdk.customviews.header.transfer.form

import android.os.Bundle
import android.view.View
import android.widget.Button
import br.com.daldadex.iti.sdk.customviews.R
import br.com.daldadex.iti.sdk.customviews.dialog.BaseBottomSheetDialogFragment

/**
 * Bottom sheet that explains the transfer account fields; its button closes it.
 */
class TransferAccountExplicationDialog : BaseBottomSheetDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate, which in the fragment lifecycle runs before the view is created.
        setLayoutResId(R.layout.dialog_transfer_account_explication)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The button exists only after the view is created, so its listener is attached here
        // rather than in onCreate.
        view.findViewById<Button>(R.id.btTransferAccountExplicationConfirm).setOnClickListener { dismiss() }
    }
}
