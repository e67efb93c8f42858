/*
 * Fills the agreement hub's info component from an optional agreement-details response, with a
 * highlight (label and amount), a list of rows and a footer of pay or more-info buttons.
 * Construction renders at once, registers a fragment result listener and installs an accessibility
 * handler on the fragment's view. The listener and the handler share the focusPending flag: the
 * listener raises it, and the handler clears it after moving accessibility focus from the
 * navigation header to the footer's primary button. The button click handlers copy values from the
 * response into the provider before navigating, so the destination screens read them from there.
 */
package br.com.daldadex.iti.reinsertionaftersales.ui.agreementhub.sections

import android.view.accessibility.AccessibilityEvent
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import br.com.daldadex.iti.reinsertionaftersales.R
import br.com.daldadex.iti.reinsertionaftersales.data.provider.ReinsertionAfterSalesProvider
import br.com.daldadex.iti.reinsertionaftersales.domain.model.response.AgreementDetailsResponse
import br.com.daldadex.iti.reinsertionaftersales.domain.model.response.AgreementInstallment
import br.com.daldadex.iti.reinsertionaftersales.domain.model.vo.AgreementCurrentInstallmentVO
import br.com.daldadex.iti.reinsertionaftersales.extensions.findDefaultView
import br.com.daldadex.iti.reinsertionaftersales.extensions.findView
import br.com.daldadex.iti.reinsertionaftersales.extensions.formatDate
import br.com.daldadex.iti.reinsertionaftersales.extensions.hasDebtOwner
import br.com.daldadex.iti.reinsertionaftersales.extensions.hasValue
import br.com.daldadex.iti.reinsertionaftersales.extensions.hasWalletName
import br.com.daldadex.iti.reinsertionaftersales.extensions.inflate
import br.com.daldadex.iti.reinsertionaftersales.extensions.isCancelled
import br.com.daldadex.iti.reinsertionaftersales.extensions.isClosed
import br.com.daldadex.iti.reinsertionaftersales.extensions.navigate
import br.com.daldadex.iti.reinsertionaftersales.tracker.agreementhub.AgreementHubTracker
import br.com.daldadex.iti.sdk.itiktxcore.extensions.defaultLocale
import br.com.daldadex.iti.sdk.itiktxcore.extensions.formatValueToMonetary
import br.com.daldadex.iti.sdk.itiktxcore.extensions.isZero
import br.com.daldadex.iti.sdk.itiktxcore.extensions.requestAccessibilityFocus
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setAccessibilityEventHandler
import com.daldadex.ids.components.IdsHubInfos
import com.daldadex.ids.components.IdsHubInfosState
import com.daldadex.ids.components.IdsMainButton
import com.daldadex.ids.components.IdsText
import com.daldadex.ids.components.footer.ButtonConfig
import com.daldadex.ids.components.footer.FooterState
import com.daldadex.ids.components.highlight.HighlightConfig
import com.daldadex.ids.components.highlight.HighlightState
import com.daldadex.ids.components.highlight.Label
import com.daldadex.ids.components.list.ListItem
import com.daldadex.ids.components.list.ListState
import com.daldadex.ids.components.model.None
import com.daldadex.ids.components.model.ViewRight
import br.com.daldadex.iti.reinsertionaftersales.domain.model.response.AgreementDetails
import br.com.daldadex.iti.reinsertionaftersales.domain.model.response.Current
import br.com.daldadex.iti.reinsertionaftersales.domain.model.response.Discount
import br.com.daldadex.iti.reinsertionaftersales.domain.model.response.InstallmentAmount
import br.com.daldadex.iti.reinsertionaftersales.domain.model.response.Installments

/**
 * Every derived getter below reads agreementDetails on each access and falls back to an empty
 * string or 0.0, so a null response still renders, with neutral labels and zero amounts.
 */
internal class AgreementHubInfoSection(
    private val fragment: Fragment,
    private val provider: ReinsertionAfterSalesProvider,
    private val tracker: AgreementHubTracker,
    private val agreementDetails: AgreementDetailsResponse?,
) {
    /**
     * Stays true from the moment an outside-time result arrives until the header next gains
     * accessibility focus, so the focus jump happens once per result.
     */
    private var focusPending = false

    /**
     * The lazy delegate caches its first result, including null, so if fragment.view is null on
     * first access, render and later reads never find the component.
     */
    private val idsHubInfos: IdsHubInfos? by lazy {
        fragment.view?.findViewById(R.id.ids_hub_infos_agreement_hub)
    }
    /**
     * Resolved lazily from the fragment's view under the same caching rule; it is used only by the
     * accessibility handler to receive focus.
     */
    private val generateBankSlipButton: IdsMainButton? by lazy {
        fragment.view?.findViewById(R.id.footerPrimaryButton)
    }

    /**
     * Runs at construction, so the fragment's view must already exist or render silently does
     * nothing.
     */
    init {
        render()
        setupFragmentResultListener()
        setupAccessibility()
    }

    private fun buildHighlight(): HighlightState.Highlight =
        HighlightState.Highlight(config = buildHighlightConfig())

    private val agreement: AgreementDetails?
        get() = agreementDetails?.agreement
    private val agreementId: String
        get() = agreement?.id ?: ""

    private val debtOwner: String
        get() = agreement?.debtOwner ?: ""

    private val currentInstallment: Current?
        get() = agreementDetails?.currentInstallment
    private val installmentDescription: String
        get() = currentInstallment?.installmentDescription ?: ""

    private val walletName: String
        get() = currentInstallment?.walletName ?: ""

    private val installments: Installments?
        get() = agreementDetails?.installments
    /**
     * Only the first installment item is read; with no items the date is empty.
     */
    private val dueDate: String
        get() = installments?.items?.firstOrNull()?.dueDate ?: ""

    private val debtOriginDescription: String
        get() = agreement?.debtOriginDescription ?: ""

    private val agreementStatus: String
        get() = agreement?.status ?: ""

    /**
     * The highlight shows the current installment's value, while the published data uses
     * installmentValue, which comes from the first item's amount.
     */
    private val currentValue: Double
        get() = currentInstallment?.value ?: 0.0

    private val installmentDetail: InstallmentAmount?
        get() = installments?.items?.firstOrNull()?.installmentAmount
    private val installmentValue: Double
        get() = installmentDetail?.value ?: 0.0

    private val defaultInterest: Double
        get() = installmentDetail?.defaultInterest ?: 0.0

    private val feeAmount: Double
        get() = installmentDetail?.fee ?: 0.0

    private val totalValue: Double
        get() = installmentDetail?.totalValue ?: 0.0

    private val installmentList: List<AgreementInstallment>
        get() = installments?.items ?: emptyList()

    private val paidAmount: Double
        get() = agreement?.paidAmount ?: 0.0

    private val discount: Discount?
        get() = currentInstallment?.discount

    private val discountValue: Double
        get() = discount?.value ?: 0.0

    private val discountDescription: String
        get() = discount?.description ?: ""

    /**
     * The discount amount is shown as money, with the discount description as its accessibility
     * text; this row is enabled while the due-date row is not.
     */
    private val payTodayItem: None
        get() = None(
            label = fragment.getString(R.string.activity_agreement_hub_info_pay_today),
            right = ViewRight.Description(
                description = discountValue.formatValueToMonetary(),
                descriptionAccessibility = discountDescription
            ),
            enabled = true,
        )

    private val dueDateItem: None
        get() = None(
            label = fragment.getString(R.string.activity_agreement_hub_info_due_date),
            right = ViewRight.Description(
                description = dueDate.formatDate()
            ),
            enabled = false,
        )

    private fun setupFragmentResultListener() {
        // The result bundle is ignored; any result under this key raises the flag first, then
        // inflates the action-sheet layout and fills its title and description.
        fragment.setFragmentResultListener(OUTSIDE_TIME_REQUEST_KEY) { _, _ ->
            focusPending = true
            val view =
                fragment.activity?.inflate(R.layout.view_title_and_description_action_sheet)
            val txtTitle = view?.findViewById<IdsText>(R.id.reinsertion_action_sheet_title)
            val txtDescription =
                view?.findViewById<IdsText>(R.id.reinsertion_action_sheet_description)
            txtTitle?.text =
                fragment.getString(R.string.reinsertion_after_sales_outside_time_modal_title)
            txtDescription?.text =
                fragment.getString(R.string.reinsertion_after_sales_outside_time_modal_description)
        }
    }

    private fun render() {
        // Every state is built only when the component was found; otherwise the view is left
        // untouched.
        idsHubInfos?.let {
            val highlight = buildHighlight()
            val list = buildListState()
            val footer = buildFooterState()

            it.setState(
                IdsHubInfosState.Loaded(
                    highlightState = highlight,
                    listState = list,
                    footerState = footer
                )
            )
        }
    }

    private fun buildHighlightConfig(): HighlightConfig {
        // Branch order decides the label. A cancelled status wins first, showing the paid amount,
        // even if a wallet name exists. For example, a closed agreement with no wallet name gets
        // the negative label with currentValue, and an open one without a wallet name gets the
        // neutral label.
        return when {
            agreementStatus.isCancelled() -> {
                HighlightConfig(
                    label = Label.NeutralLabel(fragment.getString(R.string.activity_agreement_hub_info_cancelled_status_title)),
                    value = paidAmount,
                )
            }
            walletName.hasValue() || agreementStatus.isClosed() -> {
                HighlightConfig(
                    label = Label.NegativeLabel(
                        text = installmentDescription
                    ),
                    value = currentValue,
                )
            }
            else -> {
                HighlightConfig(
                    label = Label.NeutralLabel(
                        text = installmentDescription
                    ),
                    value = currentValue,
                )
            }
        }
    }

    /**
     * With a wallet name, the pay-today row is added before the due date only when hasDiscount
     * holds. Without one, two or more open installments give an empty list. For example, three
     * items with a status value give no rows, and one gives only the due-date row.
     */
    private fun buildListState(): ListState =
        when {
            walletName.hasWalletName() -> {
                if (hasDiscount()) {
                    ListState(
                        listOf(
                            ListItem.SimpleItem(payTodayItem),
                            ListItem.SimpleItem(dueDateItem)
                        )
                    )
                } else {
                    ListState(
                        listOf(
                            ListItem.SimpleItem(dueDateItem)
                        )
                    )
                }
            }
            openInstallmentCount >= 2 -> {
                ListState()
            }
            else -> {
                ListState(
                    listOf(
                        ListItem.SimpleItem(dueDateItem)
                    )
                )
            }
        }

    /**
     * The debt-owner check comes before the closed check, so a closed agreement with a debt owner
     * still shows the single pay button; only closed agreements without one get no footer action.
     */
    private fun buildFooterState(): FooterState {
        return when {
            debtOwner.hasDebtOwner() -> {
                val buttonTitle = fragment.getString(R.string.activity_agreement_hub_info_button_title_pay)
                val buttonConfig = ButtonConfig(
                    title = buttonTitle,
                ) {
                    // The debt owner is capitalised with the default locale for tracking, and the
                    // data is published before navigation so the bank-slip screen can read it.
                    tracker.trackGenerateSlip(debtOwner.capitalize(defaultLocale()))
                    publishAgreementData()
                    fragment.findView(R.id.backButton)
                        .navigate(R.id.action_agreementHubFragment_to_getBankSlipLoadingFragment)
                }
                FooterState.SingleAction(buttonConfig)
            }
            agreementStatus.isClosed() -> {
                FooterState.NoAction
            }
            else -> {
                val buttonTitle = fragment.getString(R.string.activity_agreement_hub_info_button_title_pay)
                val buttonConfig = ButtonConfig(
                    title = buttonTitle,
                ) {
                    tracker.trackGenerateSlip(debtOwner.capitalize(defaultLocale()))
                    publishAgreementData()
                    // This branch resolves navigation through findDefaultView, while the other two
                    // click handlers go through the back button's view.
                    fragment.findDefaultView()
                        .navigate(R.id.action_agreementHubFragment_to_getBankSlipLoadingFragment)
                }

                val moreInformationButtonTitle =
                    fragment.getString(R.string.activity_agreement_hub_info_button_title_more_info)
                val moreInformationButtonConfig =
                    ButtonConfig(title = moreInformationButtonTitle) {
                        // Tracks the details tap and publishes the same data before opening the
                        // installment details screen.
                        tracker.trackInstallmentDetails(debtOwner.capitalize(defaultLocale()))
                        publishAgreementData()
                        fragment.findView(R.id.backButton)
                            .navigate(R.id.action_agreementHubFragment_to_installmentDetailsFragment)
                    }

                FooterState.SidedActions(
                    primaryAction = buttonConfig,
                    secondaryAction = moreInformationButtonConfig,
                )
            }
        }
    }

    private fun publishAgreementData() {
        // The value object is written only when a response exists; otherwise
        // provider.currentInstallment keeps whatever it held before.
        if (agreementDetails != null) {
            provider.currentInstallment = AgreementCurrentInstallmentVO(
                agreementId = agreementId,
                description = installmentDescription,
                walletName = walletName,
                dueDate = dueDate,
                value = installmentValue,
                defaultInterest = defaultInterest,
                discount = discountValue,
                fee = feeAmount,
                totalValue = totalValue,
                debtOriginDescription = debtOriginDescription,
                debtOwner = debtOwner,
            )
        }
        // Installments are published only with exactly two open ones. With three,
        // provider.installments is not written, even though buildListState treats any count of two
        // or more the same way.
        if (openInstallmentCount == 2) {
            provider.installments = installmentList.filter { it.status.hasValue() }
        }
    }

    /**
     * Recounted on every access, counting items whose status passes hasValue.
     */
    private val openInstallmentCount: Int
        get() = installmentList.count { it.status.hasValue() }

    /**
     * All three must hold. A discount of 0.0, or one with an empty description, shows no pay-today
     * row.
     */
    private fun hasDiscount(): Boolean {
        return discount != null
            && !discountValue.isZero()
            && discountDescription.isNotEmpty()
    }

    // Once the header regains accessibility focus after the outside-time sheet, moves focus to the bank slip button
    private fun setupAccessibility() {
        // The handler acts only on accessibility-focus events for the navigation header while the
        // flag is raised; it ignores every other event.
        fragment.view?.setAccessibilityEventHandler { _, view, event ->
            if (event.eventType == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED &&
                view.id == R.id.ids_navigation_header_agreement_hub &&
                focusPending
            ) {
                // The button is made focusable in touch mode just long enough to take
                // accessibility focus, then set back to false.
                generateBankSlipButton?.isFocusableInTouchMode = true
                generateBankSlipButton?.requestAccessibilityFocus()
                focusPending = false
                generateBankSlipButton?.isFocusableInTouchMode = false
            }
        }
    }

    companion object {
        /**
         * The key must match the one used when the outside-time result is set; otherwise the
         * listener never fires.
         */
        private const val OUTSIDE_TIME_REQUEST_KEY = "outsideTimeRequestKey"
    }
}
