/*
 * Shows a bottom sheet that asks the user to confirm ending a consent share, using arguments that
 * carry a consent id, a source and an institution name. newInstance stores the listener in a field
 * and packs the args into a bundle under a key read from a string resource. onCreate injects the
 * view model and picks the layout from the source, and onViewCreated binds the views, wires the
 * clicks and starts observing. Confirming shows a loading state and asks the view model to revoke
 * the consent. The observed result clears the loading state, reports success or failure with the
 * institution name to the listener, and closes the sheet.
 */
package com.daldadex.iti.features.openbankinguserconsent.ui.receiptdetails.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.feature.data.remote.model.result.ResultError
import br.com.daldadex.iti.feature.data.remote.model.result.ResultSuccess
import br.com.daldadex.iti.sdk.customviews.dialog.BaseBottomSheetDialogFragment
import br.com.daldadex.iti.sdk.customviews.loadingbutton.LoadingButton
import com.daldadex.iti.core.extensions.headerAccessibleField
import com.daldadex.iti.core.observeNonNull
import com.daldadex.iti.features.openbankinguserconsent.R
import com.daldadex.iti.features.openbankinguserconsent.analytics.OpenBankingManagementAnalytics
import com.daldadex.iti.features.openbankinguserconsent.extensions.focusAccessibility
import com.daldadex.iti.features.openbankinguserconsent.ui.navigationargs.OnRevokeConsentListener
import com.daldadex.iti.features.openbankinguserconsent.ui.navigationargs.TerminateConsentArgs
import com.elrerix.core.extensions.makeAccessible
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

open class TerminateConsentSharingDialog :
    BaseBottomSheetDialogFragment(),
    OpenBankingManagementAnalytics {
    private lateinit var pushToDismissArrow: AppCompatTextView
    private lateinit var terminateSharingTitle: AppCompatTextView
    private lateinit var confirmationBtn: LoadingButton
    private lateinit var dismissBtn: Button

    private var revokeConsentListener: OnRevokeConsentListener? = null

    /**
     * Filled by AndroidSupportInjection in expandBottomSheet, so it must not be used before
     * onCreate has run.
     */
    @Inject lateinit var viewModel: RevokeConsentDialogViewModel

    /**
     * Read lazily on first use from the fragment arguments, under the same string-resource key
     * that createArgsBundle writes. It is null when nothing is stored under that key, and every
     * use below checks for null.
     */
    private val consentArgs by lazy {
        requireArguments().getParcelable<TerminateConsentArgs>(
            getString(R.string.navigation_component_args_terminate_consent)
        )
    }

    /**
     * Runs dependency injection into this fragment and does nothing else. Because it is open and
     * protected, a subclass can replace it.
     */
    protected open fun expandBottomSheet() {
        AndroidSupportInjection.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs before layout selection and before onViewCreated observes viewModel.
        expandBottomSheet()
        setLayoutByType()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
        setupAccessibility()
        setupClickListeners()
        observeLiveData()
        setupVantagesListIfReceived()
    }

    private fun bindViews(view: View) {
        with(view) {
            pushToDismissArrow = findViewById(R.id.pushToDismissArrow)
            terminateSharingTitle = findViewById(R.id.terminate_sharing_title)
            confirmationBtn = findViewById(R.id.confirm_termination_btn)
            dismissBtn = findViewById(R.id.dismiss_btn)
        }
    }

    private fun setupAccessibility() {
        with(pushToDismissArrow) {
            makeAccessible()
            contentDescription = getString(R.string.close)
            focusAccessibility()
        }

        terminateSharingTitle.headerAccessibleField()
    }

    private fun setupClickListeners() {
        pushToDismissArrow.setOnClickListener { dismiss() }
        dismissBtn.setOnClickListener { dismiss() }
        // Analytics is tracked on every tap, even when consentArgs is null and no revoke request
        // is sent.
        confirmationBtn.btWithLoading.setOnClickListener {
            trackAnalytics()
            consentArgs?.let {
                setLoading(true)
                viewModel.revokeConsent(it.consentId, it.source)
            }
        }
    }

    private fun observeLiveData() {
        // Bound to the view lifecycle, so updates stop once the view is destroyed. Every non-null
        // state clears the loading state first, and any state other than error or success leaves
        // the sheet open.
        viewModel.revokeConsentState().observeNonNull(viewLifecycleOwner) {
            setLoading(false)
            when (it) {
                is ResultError -> finishRevoke(false)
                is ResultSuccess -> finishRevoke(true)
                else -> Unit
            }
        }
    }

    /**
     * Runs in onCreate, before the view is inflated. Only the exact source "SENT" picks the sent
     * layout; any other value, or missing arguments, selects the received layout.
     */
    private fun setLayoutByType() {
        if (consentArgs?.source == "SENT") {
            setLayoutResId(R.layout.fragment_terminate_sent_sharing_dialog)
        } else {
            setLayoutResId(R.layout.fragment_terminate_received_sharing_dialog)
        }
    }

    /**
     * Requires the exact source "RECEIVED" to fill the list with the three vantage strings. A
     * missing or different source sets no adapter, even though setLayoutByType chose the received
     * layout for it.
     */
    private fun setupVantagesListIfReceived() {
        if (consentArgs?.source == "RECEIVED") {
            val vantages = listOf(
                getString(R.string.vantage1),
                getString(R.string.vantage2),
                getString(R.string.vantage3)
            )

            with(requireView().findViewById<RecyclerView>(R.id.rvVantagesList)) {
                adapter = TerminateSharingDialogAdapter(vantages)
                layoutManager = LinearLayoutManager(requireActivity())
            }
        }
    }

    /**
     * When consentArgs is null, this neither notifies the listener nor dismisses the sheet. If
     * only the listener is null, the sheet still closes.
     */
    private fun finishRevoke(isSuccess: Boolean) =
        consentArgs?.let {
            revokeConsentListener?.revokeResult(isSuccess, it.institutionName)
            dismiss()
        }

    private fun setLoading(loading: Boolean) {
        confirmationBtn.setLoadingState(loading)
    }

    private fun setRevokeConsentListener(listener: OnRevokeConsentListener) {
        this.revokeConsentListener = listener
    }

    companion object {
        private fun createArgsBundle(
            args: TerminateConsentArgs,
            context: Context
        ) = bundleOf(context.getString(R.string.navigation_component_args_terminate_consent) to args)

        /**
         * The listener is kept in a field, while the args go into the arguments bundle under the
         * same resource-string key that consentArgs reads.
         */
        fun newInstance(
            args: TerminateConsentArgs,
            listener: OnRevokeConsentListener,
            context: Context
        ): TerminateConsentSharingDialog {
            return TerminateConsentSharingDialog()
                .also { it.setRevokeConsentListener(listener) }
                .apply { arguments = createArgsBundle(args, context) }
        }
    }
}
