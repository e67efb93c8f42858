/*
 * Holds the checkout credentials screen state in five private MutableStateFlows that are exposed
 * read-only. setCredentials fills them from a ListCredentialsEntity, and reset puts them back to
 * their defaults. selectPaymentMethod, toggleBalanceVisibility and onContinueClicked read the
 * current payment method list, change it and call inherited methods such as openCardCredential or
 * continuePayment. Balance visibility is kept in its own flow and copied into the balance items by
 * applyBalanceVisibilityToMethods, so that copy must run after either the list or the flag
 * changes.
 */
package br.com.daldadex.iti.paymentcheckout.presentation.checkout.credentials

import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.paymentcheckout.R
import br.com.daldadex.iti.paymentcheckout.domain.entity.ListCredentialsEntity
import br.com.daldadex.iti.paymentcheckout.presentation.checkout.events.CredentialsViewEvent
import br.com.daldadex.iti.paymentcheckout.presentation.tracker.credentials.CredentialsTracker
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class CredentialsViewModelImpl(
    tracker: CredentialsTracker
) : CredentialsViewModel(tracker) {

    private val headerTitleState = MutableStateFlow(HeaderTitleModel())
    private val alertState = MutableStateFlow(AlertModel())
    private val balanceVisibilityState = MutableStateFlow(BalanceVisibilityModel())
    private val paymentMethodsState = MutableStateFlow<List<PaymentMethodModel>>(emptyList())
    private val continueButtonState = MutableStateFlow(ContinueButtonModel())

    override val headerTitle: StateFlow<HeaderTitleModel>
        get() = headerTitleState

    override val alert: StateFlow<AlertModel>
        get() = alertState

    override val balanceVisibility: StateFlow<BalanceVisibilityModel>
        get() = balanceVisibilityState

    override val paymentMethods: StateFlow<List<PaymentMethodModel>>
        get() = paymentMethodsState

    override val continueButton: StateFlow<ContinueButtonModel>
        get() = continueButtonState

    override fun start() {
        viewCredentials()
    }

    /**
     * Restores every flow to its default model and an empty list, so the screen shows nothing
     * until setCredentials runs again.
     */
    override fun reset() {
        headerTitleState.value = HeaderTitleModel()
        alertState.value = AlertModel()
        balanceVisibilityState.value = BalanceVisibilityModel()
        paymentMethodsState.value = emptyList()
        continueButtonState.value = ContinueButtonModel()
    }

    override fun setCredentials(listCredentials: ListCredentialsEntity) {
        // The order of these steps matters. The list must be set before the visibility is applied,
        // and the button label is read from the list afterwards. With no preselected method the
        // label becomes an empty string, but the button is enabled either way.
        viewModelScope.launch {
            // Load Header Title
            headerTitleState.value =
                HeaderTitleModel(
                    title = listCredentials.title
                )

            // Show Alerts
            alertState.value =
                alertState.value.copy(
                    message = listCredentials.notification,
                    iconRes = R.attr.ids_icon_warning_base
                )

            // Load Payment Methods
            paymentMethodsState.value =
                listCredentials.credentials.list.map {
                    it.toPaymentMethodModel()
                }

            // Set Balance Visibility
            balanceVisibilityState.value =
                balanceVisibilityState.value.copy(
                    label = listCredentials.subtitle
                )
            // Maps the list assigned just above, so the new balance items get the current
            // visibility flag instead of their defaults.
            applyBalanceVisibilityToMethods()

            // Set Initial Action Button Label and Visibility
            continueButtonState.value =
                continueButtonState.value.copy(
                    label = paymentMethodsState.value.firstOrNull { it.isSelected }
                        ?.continueButtonLabel ?: "",
                    isEnabled = true
                )
        }
    }

    override fun selectPaymentMethod(index: Int) {
        val indexedCredentials: List<PaymentMethodModel> = paymentMethodsState.value
        // An out-of-range index, a non-clickable item or an already selected item makes this a
        // no-op. For example, index 3 on a three-item list returns here.
        if (index !in indexedCredentials.indices) return

        if (!indexedCredentials[index].isClickable) return

        if (indexedCredentials[index].isSelected) return

        viewModelScope.launch {
            // Sets isSelected in place on the existing items, so only the item at index ends up
            // selected and every other item is cleared.
            paymentMethodsState.value.forEachIndexed { i, credential ->
                credential.isSelected = i == index

                if (credential.isSelected) {
                    when (credential) {
                        is PaymentMethodItiBalanceModel -> openItiCredential()

                        is PaymentMethodCardModel -> when (credential.isRegistered) {
                            // A registered card opens its credential; an unregistered one goes to
                            // the add-card call.
                            true -> openCardCredential()
                            false -> addCard()
                        }

                        else -> {}
                    }

                    // Runs only for the newly selected item, so the button follows the latest
                    // choice.
                    updateContinueButton(credential)
                }
            }
        }
    }

    override fun toggleBalanceVisibility() {
        viewBalance()
        viewModelScope.launch {
            // Flips the stored flag, for example false becomes true, before it is copied into the
            // list.
            val isVisible = !balanceVisibilityState.value.isVisible
            balanceVisibilityState.value =
                balanceVisibilityState.value.copy(
                    isVisible = isVisible
                )
            applyBalanceVisibilityToMethods()
        }
    }

    override fun onContinueClicked() {
        // With no selected method there is nothing to continue with, so the click is ignored.
        val paymentMethod = paymentMethodsState.value.firstOrNull { it.isSelected }
            ?:return

        when {
            // mustSchedule takes precedence over the method type, so any method that must be
            // scheduled goes to schedulePayment. Otherwise only an unregistered card goes to
            // registerCard.
            paymentMethod.mustSchedule.not() -> when (paymentMethod) {
                is PaymentMethodCardModel -> when (paymentMethod.isRegistered) {
                    true -> continuePayment()
                    false -> registerCard()
                }

                else -> continuePayment()
            }
            else -> schedulePayment()
        }
    }

    /**
     * Replaces each balance item with a copy carrying the current flag and passes other items
     * through unchanged.
     */
    private fun applyBalanceVisibilityToMethods() {
        paymentMethodsState.value =
            paymentMethodsState.value.map { paymentMethod ->
                when (paymentMethod) {
                    is PaymentMethodItiBalanceModel -> paymentMethod.copy(
                        isBalanceVisible = balanceVisibilityState.value.isVisible
                    )
                    else -> paymentMethod
                }
            }
    }

    private fun updateContinueButton(model: PaymentMethodModel) {
        // An unregistered card maps to NavigateToAddCard, and every other model maps to
        // OpenReviewFragment.
        val continueButtonEvent: CredentialsViewEvent = when (model) {
            is PaymentMethodCardModel -> when (model.isRegistered) {
                true -> CredentialsViewEvent.OpenReviewFragment
                false -> CredentialsViewEvent.NavigateToAddCard
            }
            else -> CredentialsViewEvent.OpenReviewFragment
        }

        // A blank label leaves both the previous label and the previous click event in place, even
        // though the event was already computed.
        if (model.continueButtonLabel.isBlank()) return

        continueButtonState.value =
            continueButtonState.value.copy(
                label = model.continueButtonLabel,
                clickEvent = continueButtonEvent
            )
    }
}
