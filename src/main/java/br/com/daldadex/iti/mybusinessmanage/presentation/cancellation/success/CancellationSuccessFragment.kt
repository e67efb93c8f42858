/*
 * Shows the completed-cancellation screen and sends the user back to the statement detail.
 * onViewCreated tracks the screen view, binds the title, wires the buttons and registers a
 * back-press handler. The back button, the close button and system back all end in
 * navigateToStatementDetail, which first posts a fragment result asking for a reload and then
 * navigates, passing the sellingDetail argument along. The status bar colour is reapplied on every
 * resume.
 */
package br.com.daldadex.iti.mybusinessmanage.presentation.cancellation.success

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.navArgs
import br.com.daldadex.iti.mybusinessmanage.R
import br.com.daldadex.iti.mybusinessmanage.navigation.hosts.InternalNavigationHost
import br.com.daldadex.iti.mybusinessmanage.presentation.cancellation.backToHomeAction
import br.com.daldadex.iti.mybusinessmanage.presentation.cancellation.cancellationInProgressState
import br.com.daldadex.iti.mybusinessmanage.presentation.cancellation.closeAction
import br.com.daldadex.iti.mybusinessmanage.presentation.extensions.fragmentAnalytics
import br.com.daldadex.iti.mybusinessmanage.presentation.extensions.navigateTo
import br.com.daldadex.iti.mybusinessmanage.presentation.extensions.setStatusBarColor
import br.com.daldadex.iti.mybusinessmanage.presentation.selling.classifypixsale.ClassifyPixSaleResult
import br.com.daldadex.iti.sdk.analytics.core.itauAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseComponentCoreFragment
import br.com.daldadex.iti.sdk.itiktxcore.extensions.makeAccessible
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setContentDescription
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setHeading
import com.elrerix.ititextviewicon.ItiTextViewIcon

class CancellationSuccessFragment : BaseComponentCoreFragment(R.layout.my_business_manage_fragment_selling_cancellation_success) {

    /**
     * Built from the fragment's arguments through CancellationSuccessFragmentArgs.fromBundle when
     * first read.
     */
    private val args: CancellationSuccessFragmentArgs by navArgs()
    private val tracker: ItauAnalytics by lazy { itauAnalytics(requireActivity()) }
    /**
     * Looked up on first access with requireView, so it must first be read only while the view
     * exists, or requireView throws.
     */
    private val btnBack: ItiTextViewIcon by lazy { requireView().findViewById(R.id.bt_back) }
    private val btnClose: AppCompatButton by lazy { requireView().findViewById(R.id.bt_close) }
    /**
     * Assigned in onViewCreated before setupViews runs, which reads it.
     */
    private lateinit var tvTitle: AppCompatTextView

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fragmentAnalytics()?.track(cancellationInProgressState())
        tvTitle = view.findViewById(R.id.tvTitle)
        setupViews()
        // Tying the callback to viewLifecycleOwner removes it when the view is destroyed; while
        // active, system back goes to the statement detail instead of the default back behaviour.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner
        ) {
            navigateToStatementDetail()
        }
    }

    override fun onResume() {
        super.onResume()
        // Set in onResume so the colour is applied again each time the fragment returns to the
        // foreground.
        setStatusBarColor(
            R.color.my_business_manage_modal_default_background_color,
            true
        )
    }

    private fun setupViews() {
        btnBack.apply {
            makeAccessible()
            setContentDescription()
            setOnClickListener {
                fragmentAnalytics()?.track(backToHomeAction())
                navigateToStatementDetail()
            }
        }
        tvTitle.setHeading()
        btnClose.apply {
            setContentDescription()
            setOnClickListener {
                fragmentAnalytics()?.track(closeAction())
                navigateToStatementDetail()
            }
        }
    }

    private fun navigateToStatementDetail() {
        // The result is posted before navigating so the fragment listening on
        // CLASSIFY_SALE_PIX_KEY receives RELOAD_VIEW and can refresh.
        setFragmentResult(
            "CLASSIFY_SALE_PIX_KEY",
            bundleOf("CLASSIFY_SALE_PIX_RESULT" to ClassifyPixSaleResult.RELOAD_VIEW)
        )
        navigateTo(
            host = InternalNavigationHost.MY_BUSINESS_CANCEL_TO_STATEMENT_DETAIL,
            bundle = bundleOf(
                "sellingDetail" to arguments?.getString("sellingDetail")
            )
        )
    }
}
