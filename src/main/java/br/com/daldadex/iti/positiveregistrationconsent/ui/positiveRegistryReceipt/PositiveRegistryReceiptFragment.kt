/*
 * Displays one receipt and records which kind was seen. onViewCreated reads the receipt from the
 * fragment arguments, sends the matching screen event through the view model, attaches the receipt
 * adapter, and sets the header title from the consent status. If the argument is missing or has
 * the wrong type, no event is sent and no adapter is set, but the header is still titled as an
 * authorization because isCancellation keeps its false default. onResume moves accessibility focus
 * to the header title.
 */
package br.com.daldadex.iti.positiveregistrationconsent.ui.positiveRegistryReceipt

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.os.bundleOf
import br.com.daldadex.iti.positiveregistrationconsent.R
import br.com.daldadex.iti.positiveregistrationconsent.data.PositiveRegistryReceiptVO
import br.com.daldadex.iti.positiveregistrationconsent.di.PositiveRegistrationConsentKoinComponent
import br.com.daldadex.iti.positiveregistrationconsent.ui.common.BaseFragment
import br.com.daldadex.iti.sdk.customviews.header.simple.HeaderSimpleView
import br.com.daldadex.iti.sdk.customviews.receipt.ui.ReceiptView
import com.elrerix.core.extensions.setAccessibilityFocus
import org.koin.androidx.viewmodel.ext.android.viewModel

class PositiveRegistryReceiptFragment() : BaseFragment(R.layout.prc_positive_register_receipt_activity),
    PositiveRegistrationConsentKoinComponent {
    companion object {
        /**
         * The "positiveReceipt" key must match the key read in onViewCreated.
         */
        fun newInstance(receiptData: PositiveRegistryReceiptVO): PositiveRegistryReceiptFragment {
            val fragment = PositiveRegistryReceiptFragment()
            val arguments = arrayOf(
                "positiveReceipt" to receiptData
            )
            fragment.arguments = bundleOf(*arguments)
            return fragment
        }
    }

    private val viewModel by viewModel<PositiveRegistryReceiptViewModel>()
    private lateinit var receiptLayout: ReceiptView
    private lateinit var headerReceipt: HeaderSimpleView
    /**
     * Set from the receipt in onViewCreated and read by getHeaderTitle, so updateHeader must run
     * after it is set.
     */
    private var isCancellation: Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        headerReceipt = view.findViewById<HeaderSimpleView>(R.id.headerReceipt)

        requireArguments().let {
            // From API 33 the typed getParcelable is used; older versions use the untyped call
            // plus a safe cast, which gives null instead of throwing on a wrong type.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("positiveReceipt", PositiveRegistryReceiptVO::class.java)
            } else {
                it.getParcelable<Parcelable>("positiveReceipt") as? PositiveRegistryReceiptVO
            }
        }?.let {
            isCancellation = !it.consentStatus
            if (isCancellation) {
                viewModel.trackCancellation()
            } else {
                viewModel.trackAuthorization()
            }
            setupReceiptView(view, it)
        }

        updateHeader()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so focus returns to the title each time the screen comes back.
        headerReceipt.titleView.setAccessibilityFocus()
    }

    private fun updateHeader() {
        headerReceipt.setTitle(getHeaderTitle())
    }

    private fun getHeaderTitle(): String = if (isCancellation) {
        getString(R.string.prc_receipt_cancellation)
    } else {
        getString(R.string.prc_receipt_authorization)
    }

    private fun setupReceiptView(view: View, positiveReceipt: PositiveRegistryReceiptVO?) {
        // receiptLayout is only assigned when a receipt was read, because this method is only
        // called in that case.
        receiptLayout = view.findViewById<ReceiptView>(R.id.receiptView).apply {
            positiveReceipt?.let {
                setAdapter(PositiveRegistryReceiptAdapter(requireContext(), it))
            }
        }
    }

    /**
     * Finishes the host activity directly, so one back press leaves the screen instead of popping
     * the fragment.
     */
    override fun allowBackPress(): Boolean {
        activity?.finish()
        return true
    }
}
