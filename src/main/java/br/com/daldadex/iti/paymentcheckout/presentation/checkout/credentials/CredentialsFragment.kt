/*
 * Drives the checkout credentials screen: it renders the header title, alert banner, balance
 * visibility toggle, payment method list and continue button from flows on a fragment-scoped
 * CredentialsViewModel. It also shares an activity-scoped PaymentCheckoutViewModel with the rest
 * of checkout. Checkout data flows from the shared model into setCredentials. A tapped payment
 * method goes to the shared model, whose selectedPaymentMethodIndex is then collected back into
 * the local model, so the selection makes a round trip. User actions update the local model first
 * and then send a PaymentCheckoutViewEvent to the shared model.
 */
package br.com.daldadex.iti.paymentcheckout.presentation.checkout.credentials

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityEvent
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import br.com.daldadex.iti.paymentcheckout.R
import br.com.daldadex.iti.paymentcheckout.presentation.PaymentCheckoutComponent
import br.com.daldadex.iti.paymentcheckout.presentation.checkout.PaymentCheckoutViewModel
import br.com.daldadex.iti.paymentcheckout.presentation.checkout.events.PaymentCheckoutViewEvent
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseComponentCoreFragment
import br.com.daldadex.iti.sdk.itiktxcore.util.AccessibilityComponent
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.daldadex.ids.components.IdsIconButton
import com.daldadex.ids.components.IdsMainButton
import com.daldadex.ids.components.IdsNotificationBanner
import com.daldadex.ids.components.IdsText
import com.daldadex.ids.components.cardSelectorList.IdsCardSelectorList
import com.daldadex.ids.components.extension.resolveIcon
import com.daldadex.ids.components.navigationHeader.IdsNavigationHeader
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class CredentialsFragment :
    BaseComponentCoreFragment(R.layout.payment_checkout_fragment_credentials),
    PaymentCheckoutComponent {

    /**
     * Shared with other fragments of the same activity, so checkout data and the selected index
     * outlive this screen.
     */
    private val checkoutViewModel: PaymentCheckoutViewModel by activityViewModels()
    /**
     * Resolved through Koin and scoped to this fragment.
     */
    private val credentialsViewModel: CredentialsViewModel by viewModel()

    private lateinit var navigationHeader: IdsNavigationHeader
    private lateinit var headerTitle: IdsText
    private lateinit var alertMessage: IdsNotificationBanner
    private lateinit var balanceVisibilityIcon: IdsIconButton
    private lateinit var balanceVisibilityLabel: IdsText
    private lateinit var paymentMethods: IdsCardSelectorList
    private lateinit var continueButton: IdsMainButton

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        credentialsViewModel.start()
        // Must run before the set-up and collect calls, which all touch these lateinit views and
        // would throw UninitializedPropertyAccessException otherwise.
        bindViews()
        setUpNavigationHeader()
        setUpBalanceVisibilityIconClick()
        setUpPaymentMethodsList()
        collectCheckoutEntity()
        collectSelectedPaymentMethodItemIndex()
        collectHeaderTitleState()
        collectAlertMessageState()
        collectBalanceVisibilityState()
        collectPaymentMethodsState()
        collectContinueButtonState()
    }

    private fun bindViews() {
        // Views are looked up in the activity's hierarchy rather than through the fragment's own
        // view argument, so the IDs have to be reachable from the activity.
        val root = requireActivity()
        navigationHeader = root.findViewById(R.id.payment_checkout_credentials_navigation_header)
        headerTitle = root.findViewById(R.id.payment_checkout_credentials_header_title)
        alertMessage = root.findViewById(R.id.payment_checkout_credentials_alert_message)
        balanceVisibilityIcon = root.findViewById(R.id.payment_checkout_credentials_balance_visibility_icon)
        balanceVisibilityLabel = root.findViewById(R.id.payment_checkout_credentials_balance_visibility_label)
        paymentMethods = root.findViewById(R.id.payment_checkout_credentials_payment_methods)
        continueButton = root.findViewById(R.id.payment_checkout_credentials_btn_continue)
    }

    private fun setUpNavigationHeader() {
        navigationHeader.updateAccessibilityOrder()
        navigationHeader.setOnBackClick {
            credentialsViewModel.goBack()
            // Local state is updated before the shared model is told about the back press.
            checkoutViewModel.sendEvent(PaymentCheckoutViewEvent.BackButtonPressed)
        }
    }

    private fun setUpBalanceVisibilityIconClick() {
        // A click only toggles the state; the icon, label and spoken feedback change later, when
        // collectBalanceVisibilityState receives the new model.
        InstrumentationCallbacks.setOnClickListenerCalled(
            balanceVisibilityIcon,
            View.OnClickListener {
                credentialsViewModel.toggleBalanceVisibility()
            }
        )
        // Refreshes the icon's description when it gains accessibility focus
        addAccessibilityEventListener(object : AccessibilityComponent.OnAccessibilityEventListener {
            override fun onAccessibilityEvent(event: AccessibilityEvent) {
                if (event.eventType == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED) {
                    if (balanceVisibilityIcon.isAccessibilityFocused) {
                        // Reads the current value synchronously instead of waiting for an
                        // emission, so the description matches the state at the moment focus
                        // lands.
                        val value = credentialsViewModel.balanceVisibility.value
                        balanceVisibilityIcon.setContentDescription(requireContext().getString(value.contentDescriptionRes))
                    }
                }
            }
        })
    }

    private fun setUpPaymentMethodsList() {
        // Without an animator, the clear-and-set refresh in collectPaymentMethodsState redraws the
        // list without item animations.
        paymentMethods.itemAnimator = null
        paymentMethods.layoutManager = LinearLayoutManager(requireContext())
        // The index is not applied locally here; it reaches credentialsViewModel only after the
        // shared model emits it through selectedPaymentMethodIndex.
        paymentMethods.setOnItemCheckedChangeListener { selectedIndex, _ ->
            checkoutViewModel.selectPaymentMethod(selectedIndex)
        }
    }

    private fun collectCheckoutEntity() {
        // Collection is tied to the view lifecycle, so it is suspended below STARTED and cancelled
        // when the view is destroyed. Every collector below follows the same pattern.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            checkoutViewModel.checkoutData.collect { checkoutData ->
                checkoutData.entity?.let(credentialsViewModel::setCredentials)
            }
        }
    }

    private fun collectSelectedPaymentMethodItemIndex() {
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            checkoutViewModel.selectedPaymentMethodIndex.collect { selectedIndex ->
                credentialsViewModel.selectPaymentMethod(selectedIndex)
            }
        }
    }

    private fun collectHeaderTitleState() {
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            credentialsViewModel.headerTitle.collect { model ->
                headerTitle.setText(model.getTitle())
            }
        }
    }

    private fun collectAlertMessageState() {
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            credentialsViewModel.alert.collect { model ->
                if (model.title.isNotBlank()) {
                    alertMessage.setTitle(model.title)
                }
                alertMessage.setDescription(model.message)
                // The banner is shown only when hasText() is true. For example, an empty title and
                // an empty message hide it.
                alertMessage.setVisibility(if (model.hasText()) View.VISIBLE else View.GONE)
                // A null iconRes leaves whatever left icon the banner already had.
                model.iconRes?.let { iconRes ->
                    alertMessage.setIconLeft(requireContext().resolveIcon(iconRes))
                }
                // When clickEvent is null, nothing is changed here, so a right icon and listener
                // set by an earlier emission stay on the banner.
                model.clickEvent?.let { event ->
                    alertMessage.setIconRightVisible(true)
                    alertMessage.setSetNotificationBannerClickListener {
                        credentialsViewModel.clickBanner()
                        checkoutViewModel.sendEvent(event)
                    }
                }
            }
        }
    }

    private fun collectBalanceVisibilityState() {
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            credentialsViewModel.balanceVisibility.collect { model ->
                balanceVisibilityLabel.setText(model.label)
                balanceVisibilityIcon.setIcon(requireContext().resolveIcon(model.iconRes))
                // A focused icon announces the change right away. Otherwise only the description
                // is updated, and the focus listener refreshes it again when focus arrives.
                if (balanceVisibilityIcon.isAccessibilityFocused) {
                    balanceVisibilityIcon.announceForAccessibility(getString(model.announcementRes))
                } else {
                    balanceVisibilityIcon.contentDescription = getString(model.contentDescriptionRes)
                }
            }
        }
    }

    private fun collectPaymentMethodsState() {
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            credentialsViewModel.paymentMethods.collect { model ->
                paymentMethods.clearItems()
                paymentMethods.setItems(model.map { it.toCardSelectorItem(requireContext()) })
            }
        }
    }

    private fun collectContinueButtonState() {
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            credentialsViewModel.continueButton.collect { model ->
                continueButton.setText(model.label)
                continueButton.isLoading = model.isLoading
                continueButton.isEnabled = model.isEnabled
                // The listener is registered again on every emission, so the click sends the
                // clickEvent of the latest model rather than of the first one.
                InstrumentationCallbacks.setOnClickListenerCalled(
                    continueButton,
                    View.OnClickListener {
                        credentialsViewModel.onContinueClicked()
                        checkoutViewModel.sendEvent(model.clickEvent)
                    }
                )
            }
        }
    }
}
