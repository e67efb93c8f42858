package br.com.daldadex.iti.openfinancecentral.presentation.components.customviews.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import br.com.daldadex.iti.openfinancecentral.R
import br.com.daldadex.iti.openfinancecentral.di.base.OpenFinanceCentralComponent
import br.com.daldadex.iti.openfinancecentral.domain.state.smarttransfers.CancelSmartTransferState
import br.com.daldadex.iti.openfinancecentral.presentation.components.customviews.snackbar.CustomSnackBar
import br.com.daldadex.iti.openfinancecentral.presentation.smarttransfers.details.CancelSmartTransferActivity
import br.com.daldadex.iti.openfinancecentral.presentation.smarttransfers.details.SmartTransfersDetailsViewModel
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setupHeadingAccessibility
import br.com.daldadex.iti.sdk.itiktxcore.observeNonNull
import com.elrerix.core.extensions.setupClickableAccessibility
import com.elrerix.itibutton.ItiButton
import com.elrerix.ititextviewicon.ItiTextViewIcon
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Asks whether to cancel a smart transfer; yes cancels it through the details screen's view model
 * and, once cancelled, opens the cancelled screen.
 */
class BottomSheetCancelSmartTransferDialog : BottomSheetDialogFragment(), OpenFinanceCentralComponent {

    private val viewModel: SmartTransfersDetailsViewModel by sharedViewModel()
    private var transferId: String = ""

    fun setTransferId(id: String) {
        transferId = id
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(KEY_TRANSFER_ID, transferId)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.opfc_cancel_smart_transfer_bottom_sheet, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        savedInstanceState?.getString(KEY_TRANSFER_ID)?.let { transferId = it }
        view.findViewById<ItiTextViewIcon>(R.id.opfc_cancel_smart_transfer_top_arrow).apply {
            setupClickableAccessibility()
            setOnClickListener { dismiss() }
        }
        view.findViewById<TextView>(R.id.opfc_cancel_smart_transfer_bottom_sheet_title).setupHeadingAccessibility()
        view.findViewById<ItiButton>(R.id.opfc_cancel_smart_transfer_btn_no).setOnClickListener { dismiss() }
        view.findViewById<ItiButton>(R.id.opfc_cancel_smart_transfer_btn_yes).setOnClickListener {
            cancelSmartTransfer()
            dismiss()
        }
    }

    private fun cancelSmartTransfer() {
        val activity = requireActivity()
        // Observed on the activity, which outlives this dialog.
        viewModel.cancelState.observeNonNull(activity) { state ->
            when (state) {
                CancelSmartTransferState.Loading -> Unit
                CancelSmartTransferState.Success ->
                    activity.startActivity(CancelSmartTransferActivity.createIntent(activity))
                CancelSmartTransferState.Error, CancelSmartTransferState.NetworkError ->
                    CustomSnackBar.make(
                        activity = activity,
                        title = R.string.opfc_title_snack_bar_network,
                        icon = R.string.opfc_icon_alert
                    ).show()
            }
        }
        viewModel.cancelSmartTransfer(transferId)
    }

    private companion object {
        const val KEY_TRANSFER_ID = "transfer_id"
    }
}
