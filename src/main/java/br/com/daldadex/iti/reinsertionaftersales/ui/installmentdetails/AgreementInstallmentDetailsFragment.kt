/*
 * Shows the details of an agreement installment and offers a button that leads to bank slip
 * generation. Once the view exists, the fragment finds its views and sets up the header and
 * tracking. It then asks the view model to load details and observes two streams. One stream fills
 * a single-installment list and the other fills a two-overdue-installments view. Each observer
 * shows its own container and hides the other. The header title and status text come from the
 * provider's current installment. A shared focusPending flag links the outside-time result
 * listener to the accessibility listener, which moves focus to the button.
 */
package br.com.daldadex.iti.reinsertionaftersales.ui.installmentdetails

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.fragment.app.setFragmentResultListener
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.reinsertionaftersales.R
import br.com.daldadex.iti.reinsertionaftersales.data.provider.ReinsertionAfterSalesProvider
import br.com.daldadex.iti.reinsertionaftersales.extensions.findNavigationController
import br.com.daldadex.iti.reinsertionaftersales.extensions.hideView
import br.com.daldadex.iti.reinsertionaftersales.extensions.inflateActionSheet
import br.com.daldadex.iti.reinsertionaftersales.extensions.isUpToDate
import br.com.daldadex.iti.reinsertionaftersales.extensions.navigateTo
import br.com.daldadex.iti.reinsertionaftersales.extensions.observe
import br.com.daldadex.iti.reinsertionaftersales.extensions.showView
import br.com.daldadex.iti.reinsertionaftersales.routes.external.ReinsertionAfterSalesExternalRoutes
import br.com.daldadex.iti.reinsertionaftersales.tracker.installmentdetails.InstallmentDetailsTracker
import br.com.daldadex.iti.reinsertionaftersales.ui.base.BaseReinsertionAfterSalesCoreFragment
import br.com.daldadex.iti.reinsertionaftersales.ui.customviews.installmentdetail.OverdueInstallmentsDetailsView
import br.com.daldadex.iti.reinsertionaftersales.ui.installmentdetails.adapters.AgreementSingleInstallmentDetailsAdapter
import br.com.daldadex.iti.sdk.itiktxcore.extensions.enableLongClickAccessibilityFeedback
import br.com.daldadex.iti.sdk.itiktxcore.extensions.focusView
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getColorCompat
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setAccessibilityEventListener
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setStatusBarStyle
import com.daldadex.ids.components.IdsIconButton
import com.daldadex.ids.components.IdsText
import com.daldadex.ids.components.button.IdsFixedButtonLayout
import com.daldadex.ids.components.navigationHeader.IdsNavigationHeader
import com.elrerix.core.extensions.setTextStyle
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

class AgreementInstallmentDetailsFragment :
    BaseReinsertionAfterSalesCoreFragment(
        R.layout.fragment_agreement_installment_details
    ) {

    /**
     * Koin's inject resolves lazily, so each dependency is created on first use rather than at
     * construction.
     */
    private val externalRoutes: ReinsertionAfterSalesExternalRoutes by inject()
    private val provider: ReinsertionAfterSalesProvider by inject()
    private val viewModel: AgreementInstallmentDetailsViewModel by inject()
    /**
     * requireActivity() is evaluated only when the tracker is first resolved, which happens in
     * trackShown from onViewCreated, when the activity is attached.
     */
    private val tracker: InstallmentDetailsTracker by inject { parametersOf(requireActivity()) }

    private lateinit var headerView: IdsNavigationHeader
    private lateinit var titleIdsNavigationHeader: IdsText
    private lateinit var detailsRecyclerView: RecyclerView
    private lateinit var overdueInstallmentsDetailsViewView: OverdueInstallmentsDetailsView
    private lateinit var subTitleStatusTextView: IdsText
    private lateinit var generateBankSlipButton: IdsFixedButtonLayout
    private lateinit var detailsInstallmentImageView: ImageView
    private lateinit var backButtonIdsNavigationHeader: IdsIconButton

    /**
     * Every lateinit view must be assigned before setupViews and configAccessibilityPalliative
     * run, because both read these fields at once.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        headerView = view.findViewById(R.id.ids_header_agreement_installment_details)
        titleIdsNavigationHeader = view.findViewById(R.id.subtitle)
        subTitleStatusTextView = view.findViewById(R.id.ids_text_agreement_installment_details_subtitle)
        detailsInstallmentImageView = view.findViewById(R.id.image_view_agreement_installment_details)
        detailsRecyclerView = view.findViewById(R.id.recycler_view_installments_details)
        overdueInstallmentsDetailsViewView = view.findViewById(R.id.installment_details_custom_view)
        generateBankSlipButton = view.findViewById(R.id.ids_fixed_button_agreement_installment_details_generate_bankslip)
        backButtonIdsNavigationHeader = view.findViewById(R.id.backButton)
        setupViews()
        configAccessibilityPalliative()
    }

    /**
     * Loading starts before the observers are attached. The result then reaches whichever of the
     * two observers receives data.
     */
    private fun setupViews() {
        setupHeader()
        tracker.trackShown()
        viewModel.loadDetails()
        initViewsWithOneInstallment()
        initViewsWithTwoOverdueInstallments()
        configOutsideTimeModalListener()
        setupGenerateBankSlipButton()
    }

    /**
     * Set by the outside-time result listener and cleared by the accessibility listener after it
     * has moved focus to the button once.
     */
    private var focusPending = false
    private fun configOutsideTimeModalListener() {
        // Runs when another screen posts a result under this key. The bundle is ignored, and only
        // the signal that the modal was used matters.
        setFragmentResultListener("outsideTimeRequestKey") { _, _ ->
            focusPending = true
            // Fills the title and description of the inflated action sheet layout. The safe calls
            // skip a text view the layout does not contain.
            val actionSheetContent = requireContext()
                .inflateActionSheet(R.layout.view_title_and_description_action_sheet)
            actionSheetContent.findViewById<IdsText?>(R.id.reinsertion_action_sheet_title)?.apply {
                text = getString(R.string.reinsertion_after_sales_outside_time_modal_title)
            }
            actionSheetContent.findViewById<IdsText?>(R.id.reinsertion_action_sheet_description)?.apply {
                text = getString(R.string.reinsertion_after_sales_outside_time_modal_description)
            }
        }
    }

    // Once the header regains accessibility focus after the outside-time modal,
    // moves the focus to the generate bank slip button.
    private fun configAccessibilityPalliative() {
        // Runs once at view creation, before the event listener is attached.
        restoreAccessibilityFocus()
        // Moves focus only when all three conditions hold: a focus event, on the header, while a
        // modal return is pending. Other events pass through untouched.
        view?.setAccessibilityEventListener { _, focusedView, accessibilityEvent ->
            if(accessibilityEvent.eventType == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED &&
                focusedView.id == R.id.ids_header_agreement_installment_details &&
                focusPending) {
                generateBankSlipButton.primaryButton.apply {
                    // Focusable-in-touch-mode is enabled only for the focus request, then turned
                    // off again, so the button keeps its normal touch behavior.
                    isFocusableInTouchMode = true
                    focusView()
                    focusPending = false
                    isFocusableInTouchMode = false
                }
            }
        }
    }

    /** The view that had the focus before the screen was left (kept in the provider), 0 for none. */
    private val focusTargetId: Int
        get() = provider.installmentIndex ?: 0

    /**
     * When focusTargetId is 0 (installmentIndex null), nothing happens. Otherwise the view with
     * that id is focused, and the stored value is cleared so that later recreations do not refocus
     * it.
     */
    private fun restoreAccessibilityFocus() {
        if(focusTargetId != 0) {
            // The back button is made touch-focusable only for the duration of the focus call,
            // then reset.
            backButtonIdsNavigationHeader.isFocusableInTouchMode = true
            view?.findViewById<View?>(focusTargetId)?.focusView()
            provider.installmentIndex = null
            backButtonIdsNavigationHeader.isFocusableInTouchMode = false
        }
    }

    /**
     * The status bar is styled only while an activity is attached. The back icon starts the intent
     * from the external routes and does not pop this fragment.
     */
    private fun setupHeader() {
        activity?.let { activity ->
            activity.setStatusBarStyle(R.color.iti_c_white)
        }
        headerView.setTitleLarge(headerTitle)
        headerView.setFirstIconClick {
            activity?.let {
                startActivity(externalRoutes.createBackIntent(it))
            }
        }
        titleIdsNavigationHeader.enableLongClickAccessibilityFeedback()
    }

    /**
     * Records the confirmation before navigating to the loading screen of the bank slip flow.
     */
    private fun setupGenerateBankSlipButton() {
        generateBankSlipButton.primaryButton.apply {
            setOnClickListener {
                tracker.trackConfirmed()
                findNavigationController().navigateTo(
                    R.id.action_installmentDetailsFragment_to_getBankSlipLoadingFragment
                )
            }
        }
    }

    private fun setDetailsImage(@DrawableRes imageRes: Int) {
        detailsInstallmentImageView.setImageResource(imageRes)
    }

    /**
     * The color is optional. With null, the text keeps whatever color it already had, so the
     * up-to-date branch does not reset an earlier error color.
     */
    private fun setStatusText(
        @StringRes statusTextRes: Int,
        @StyleRes statusTextIdsStyle: Int,
        @ColorRes textColor: Int? = null
    ) {
        subTitleStatusTextView.text = getString(statusTextRes)
        subTitleStatusTextView.setTextStyle(statusTextIdsStyle)
        textColor?.let { subTitleStatusTextView.setTextColor(getColorCompat(it)) }
    }

    /**
     * The up-to-date or overdue branch is chosen from the provider's status, not from the emitted
     * item, which is used only to fill the adapter.
     */
    private fun initViewsWithOneInstallment() {
        viewModel.dueItems.observe(viewLifecycleOwner) { currentInstallment ->
            if (statusText.isUpToDate()) {
                setStatusText(
                    R.string.fragment_installment_details_status_up_to_date,
                    R.style.ids_textStyle_subtitle_01
                )
                setDetailsImage(R.drawable.ic_installment_details_uptodate)
            } else {
                setStatusText(
                    R.string.fragment_installment_details_status_overdue,
                    R.style.ids_textStyle_subtitle_01,
                    R.color.itimalia_error_dark
                )
                setDetailsImage(R.drawable.ic_installment_details_overdue)
            }

            // A new adapter is built on each emission instead of updating the existing one.
            detailsRecyclerView.adapter = AgreementSingleInstallmentDetailsAdapter(currentInstallment)
            detailsRecyclerView.showView()
            overdueInstallmentsDetailsViewView.hideView()
        }
    }

    /**
     * Replaces the header title from setupHeader with a fixed two-overdue string and hides the
     * status subtitle. This undoes what the single-installment path shows.
     */
    private fun initViewsWithTwoOverdueInstallments() {
        viewModel.installmentItems.observe(viewLifecycleOwner) { overdueInstallments ->
            headerView.setTitleLarge(
                getString(R.string.fragment_installment_detail_two_overdue_installments_subtitle))
            subTitleStatusTextView.hideView()
            setDetailsImage(R.drawable.ic_installment_details_overdue)
            overdueInstallmentsDetailsViewView.bindInstallments(overdueInstallments)
            overdueInstallmentsDetailsViewView.showView()
            detailsRecyclerView.hideView()
        }
    }

    /**
     * Falls back to an empty string when no current installment or description is present.
     */
    private val headerTitle: String
        get() = provider.currentInstallment?.description.orEmpty()

    /**
     * Empty when no installment is present. That empty value is what isUpToDate then receives.
     */
    private val statusText: String
        get() = provider.currentInstallment?.status.orEmpty()
}
