/*
 * Shows a payment hub screen whose taps are forwarded to a view model shared with the host
 * activity, and whose content and visibility follow flows exposed by that same view model.
 * onViewCreated first binds every view and wires the click handlers, then attaches adapters to the
 * two horizontal lists, and only then starts the flow collectors, because both the handlers and
 * the collectors touch lateinit view fields. Each collector runs in the view lifecycle scope. A
 * collector either toggles a group of views from an emitted Boolean or pushes list and image data
 * into the views.
 */
package br.com.daldadex.iti.payment.checkIn.presentation.hub

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.HORIZONTAL
import br.com.daldadex.iti.payment.checkIn.R
import br.com.daldadex.iti.payment.checkIn.presentation.components.customviews.PaymentCheckinOutlinedAvatarButton
import br.com.daldadex.iti.payment.checkIn.presentation.hub.recents.adapter.RecentPaymentsAdapter
import br.com.daldadex.iti.payment.checkIn.presentation.hub.recents.adapter.RecentPaymentsLoadingAdapter
import br.com.daldadex.iti.payment.checkIn.presentation.hub.recents.viewholder.OnItemRecentContacts
import br.com.daldadex.iti.payment.checkIn.presentation.model.vo.RecentPaymentVO
import br.com.daldadex.iti.payment.checkIn.presentation.util.ClickableDataItemView
import br.com.daldadex.iti.payment.checkIn.presentation.util.createClickableDataItem
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseComponentCoreFragment
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.daldadex.ids.components.IdsActionButton
import com.daldadex.ids.components.IdsActionListAdapter
import com.daldadex.ids.components.IdsDirectionButton
import com.daldadex.ids.components.IdsText
import com.daldadex.ids.components.extension.setVisible
import com.daldadex.ids.components.extension.toIcon
import com.daldadex.ids.components.navigationHeader.IdsNavigationHeader
import kotlinx.coroutines.flow.collect

internal class PaymentHubFragment : BaseComponentCoreFragment(R.layout.payment_checkin_fragment_payment_hub),
    OnItemRecentContacts {

    private lateinit var navigationHeader: IdsNavigationHeader
    private lateinit var newPixButton: PaymentCheckinOutlinedAvatarButton
    private lateinit var actionList: RecyclerView

    private lateinit var payAgainTitle: IdsText
    private lateinit var recentPaymentsRecycleView: RecyclerView
    private lateinit var loadingShimmerRecycleView: RecyclerView
    private lateinit var loadingShimmerWrapperForAccessibility: LinearLayout
    private lateinit var recentPaymentsManagementButton: IdsDirectionButton

    private lateinit var requestErrorTitle: IdsText
    private lateinit var requestErrorActionButton: IdsActionButton

    /**
     * Scoped to the activity, so other fragments of the same activity see the same instance and
     * its state.
     */
    private val viewModel: PaymentHubViewModel by activityViewModels()
    private val loadingAdapter = RecentPaymentsLoadingAdapter()
    /**
     * Built on first access, which happens in setupRecyclerViews.
     */
    private val recentPaymentsAdapter by lazy { RecentPaymentsAdapter() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run before everything below, since every later step reads the lateinit fields
        // assigned here, and reading one earlier throws UninitializedPropertyAccessException.
        bindViews(view)
        setupRecyclerViews()

        // Each collector launches its own coroutine, so the order of these calls does not decide
        // which flow updates the views first.
        collectIconMakeNewPix()
        collectRecentPayments()
        collectRecentPaymentsHeaderVisibility()
        collectRecentPaymentsListVisibility()
        collectRequestErrorVisibility()
        collectRecentPaymentsLoadingShimmerVisibility()
    }

    private fun bindViews(view: View) {
        recentPaymentsRecycleView = view.findViewById(R.id.recent_payments_list)
        loadingShimmerRecycleView = view.findViewById(R.id.loading_shimmer)
        loadingShimmerWrapperForAccessibility = view.findViewById(R.id.loading_shimmer_wrapper_for_accessibility)
        requestErrorTitle = view.findViewById(R.id.request_error_title)
        requestErrorActionButton = view.findViewById(R.id.try_again_action_button)
        navigationHeader = view.findViewById(R.id.navigation_header_hub)
        newPixButton = view.findViewById(R.id.new_pix_button)
        actionList = view.findViewById(R.id.action_list)
        payAgainTitle = view.findViewById(R.id.pay_again_title)
        recentPaymentsManagementButton = view.findViewById(R.id.recent_payments_management_button)

        // These setup calls run after all findViewById assignments above, because each handler
        // refers to a field assigned there.
        setupNewPixButton()
        setupRecentPaymentsManagementButton()
        setupNavigationHeader()
        setupRequestErrorButton()
        setupActionList()
    }

    private fun setupNewPixButton() {
        // The click is registered through the AppDynamics instrumentation helper instead of
        // calling setOnClickListener directly.
        InstrumentationCallbacks.setOnClickListenerCalled(newPixButton) {
            viewModel.onBarcodeClicked()
        }
    }

    private fun setupRecentPaymentsManagementButton() {
        InstrumentationCallbacks.setOnClickListenerCalled(recentPaymentsManagementButton) {
            viewModel.onRecentPaymentsToggled()
        }
    }

    private fun setupNavigationHeader() {
        // The view model is notified before the activity handles back, so the call still runs
        // while this fragment is attached.
        navigationHeader.setOnBackClick {
            viewModel.onMyAccountsToggled()
            requireActivity().onBackPressed()
        }
    }

    /**
     * Hands repeatRecentPayment a block that calls onPixKeyChangeClicked and then records the
     * tapped position and selection flag in the view model.
     */
    override fun onRecentContactClicked(recentPaymentVO: RecentPaymentVO, position: Int, isSelected: Boolean) {
        viewModel.repeatRecentPayment(recentPaymentVO) {
            viewModel.onPixKeyChangeClicked()
            viewModel.setItemSelected(position, isSelected)
        }
    }

    override fun onMyAccountsClicked() {
        viewModel.onPixKeyInputClicked()
    }

    private fun setupRecyclerViews() {
        // Horizontal and not reversed, so the first item sits at the start edge.
        recentPaymentsRecycleView.layoutManager = LinearLayoutManager(requireContext(), HORIZONTAL, false)
        recentPaymentsRecycleView.adapter = recentPaymentsAdapter
        // The fragment itself receives item taps through its OnItemRecentContacts overrides.
        recentPaymentsAdapter.setListener(this)

        loadingShimmerRecycleView.layoutManager = LinearLayoutManager(requireContext(), HORIZONTAL, false)
        loadingShimmerRecycleView.adapter = loadingAdapter
    }

    private fun setupRequestErrorButton() {
        InstrumentationCallbacks.setOnClickListenerCalled(requestErrorActionButton) {
            viewModel.onPixKeyNotFound()
        }
    }

    private fun setupActionList() {
        val list = createActionMenuList()
        actionList.layoutManager = LinearLayoutManager(requireContext())
        // The click callback indexes into the same list passed to the adapter, so a row's position
        // always maps to its own entry and onClick.
        actionList.adapter = IdsActionListAdapter(
            list
        ) { _, position -> list[position].onClick() }
    }

    private fun createActionMenuList(): List<ClickableDataItemView> {
        // Every item's click calls the view model method given in its block. For example, the
        // barcode payment entry calls onNewPaymentClicked and the agency and account entry calls
        // onPixKeyValidated.
        return listOf(
            requireContext().createClickableDataItem(
                R.string.payment_checkin_barcode_payment,
                res = R.attr.ids_icon_barCode_base
            ) {
                viewModel.onNewPaymentClicked()
            },
            requireContext().createClickableDataItem(
                R.string.payment_checkin_read_or_paste_code,
                res = R.attr.ids_icon_qrCode_base
            ) {
                viewModel.onCloseClicked()
            },
            requireContext().createClickableDataItem(
                R.string.payment_checkin_your_contacts,
                res = R.attr.ids_icon_contactBook_base
            ) {
                viewModel.onRetryClicked()
            },
            requireContext().createClickableDataItem(
                R.string.payment_checkin_use_agency_and_account,
                res = R.attr.ids_icon_company_base,
                showDivider = false
            ) {
                viewModel.onPixKeyValidated()
            },
        )
    }

    private fun collectRecentPayments() {
        // launchWhenStarted suspends collection while the fragment is below STARTED and resumes it
        // on the next start. The coroutine is cancelled when the fragment's view lifecycle is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Each emission is destructured into the list and the pix key identification, and both
            // are passed on to the adapter together.
            viewModel.recentPayments.collect { (recentPayments, pixKeyIdentification) ->
                recentPaymentsAdapter.updateRecentPayments(
                    recentPayments.map { recentPayment ->
                        recentPayment.apply {
                            // If brand, bankType or bankIcon is null, return@apply exits early and
                            // leaves any earlier icon in place. If getDrawable returns null, the
                            // icon is set to null.
                            icon = AppCompatResources
                                .getDrawable(requireContext(), recentPayment.brand?.bankType?.bankIcon ?: return@apply)
                                ?.toIcon()
                        }
                    },
                    pixKeyIdentification
                )
            }
        }
    }

    private fun collectRecentPaymentsHeaderVisibility() {
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // The emitted Boolean controls only whether the pay-again title is shown.
            viewModel.recentPaymentsLoading.collect { isLoading ->
                payAgainTitle.setVisible(isLoading)
            }
        }
    }

    private fun collectRecentPaymentsListVisibility() {
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // The list and its management button are shown or hidden together from a single flag.
            viewModel.recentPaymentsVisible.collect { isLoading ->
                recentPaymentsRecycleView.setVisible(isLoading)
                recentPaymentsManagementButton.setVisible(isLoading)
            }
        }
    }

    private fun collectRecentPaymentsLoadingShimmerVisibility() {
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Only the accessibility wrapper is toggled, which shows or hides the shimmer list
            // nested inside it.
            viewModel.myAccountsVisible.collect { isLoading ->
                loadingShimmerWrapperForAccessibility.setVisible(isLoading)
            }
        }
    }

    private fun collectRequestErrorVisibility() {
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // The error title and its retry button always share one visibility value.
            viewModel.loadingState.collect { isLoading ->
                requestErrorTitle.setVisible(isLoading)
                requestErrorActionButton.setVisible(isLoading)
            }
        }
    }

    private fun collectIconMakeNewPix() {
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.qrCodeBitmap.collect { qrCodeBitmap ->
                qrCodeBitmap?.let(newPixButton::setImageBitMap)
            }
        }
    }

}
