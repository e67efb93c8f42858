/*
 * Lets the user type a monetary value to verify a card, sends it to a view model shared with the
 * activity and reacts to each validation state it publishes. The host activity must implement the
 * contract, which is held only between onAttach and onDetach. After the view is created, the input
 * view is reset and the observer is registered. The continue button submits the parsed value. The
 * observer then routes success to a notification screen, the error code "WCRD7006" to an in-place
 * wrong-value state, and any other error to the contract with a retry callback.
 */
package br.com.daldadex.iti.managecards.ui.fragment

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import br.com.daldadex.iti.managecards.R
import br.com.daldadex.iti.managecards.analytics.tracker.VerifyCardAnalyticsTracker
import br.com.daldadex.iti.managecards.base.ManagecardsBaseViewBindingFragment
import br.com.daldadex.iti.managecards.data.model.ManageCardsSourceMap
import br.com.daldadex.iti.managecards.databinding.ManagecardsFragmentInputValidationValueBinding
import br.com.daldadex.iti.managecards.helpers.extensions.error.FragmentContractException
import br.com.daldadex.iti.managecards.helpers.extensions.isAnnouncementEvent
import br.com.daldadex.iti.managecards.helpers.extensions.isFocusEvent
import br.com.daldadex.iti.managecards.ui.customviews.NotifyUserFragmentConfig
import br.com.daldadex.iti.managecards.ui.customviews.extensions.announceError
import br.com.daldadex.iti.managecards.ui.customviews.showNotifyUser
import br.com.daldadex.iti.managecards.ui.customviews.textwatcher.SimpleTextWatcher
import br.com.daldadex.iti.managecards.ui.fragment.contracts.InputValidationValueFragmentContract
import br.com.daldadex.iti.managecards.ui.viewmodel.VerifyCardViewModel
import br.com.daldadex.iti.sdk.analytics.core.provideAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import br.com.daldadex.iti.sdk.itiktxcore.StateError
import br.com.daldadex.iti.sdk.itiktxcore.StateLoading
import br.com.daldadex.iti.sdk.itiktxcore.StateSuccess
import br.com.daldadex.iti.sdk.itiktxcore.observeNonNull
import br.com.daldadex.iti.sdk.itiktxcore.extensions.executeAfterLayout
import br.com.daldadex.iti.sdk.itiktxcore.extensions.requestFocusAndShowKeyboard
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setLoadingVisibility
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setupMonetary
import br.com.daldadex.iti.sdk.itiktxcore.extensions.toApiError
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.parameter.parametersOf

class InputValidationValueFragment : ManagecardsBaseViewBindingFragment<ManagecardsFragmentInputValidationValueBinding>() {
    /**
     * Scoped to the host activity through Koin, so validationTry and sourceMap are shared with the
     * activity's other fragments.
     */
    private val viewModel: VerifyCardViewModel by sharedViewModel()
    private var contract: InputValidationValueFragmentContract? = null
    /**
     * Lazy because requireActivity only works once the fragment is attached; the first read of
     * tracker triggers it.
     */
    private val analytics: ItauAnalytics by lazy { provideAnalytics(requireActivity()) as ItauAnalytics }
    val tracker: VerifyCardAnalyticsTracker by inject { parametersOf(analytics) }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Rejecting a host without the contract here means contract is non-null for the whole
        // attached lifetime.
        if (context !is InputValidationValueFragmentContract) {
            throw FragmentContractException("$context must implement ${InputValidationValueFragmentContract::class.java.name}")
        }
        contract = context
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ManagecardsFragmentInputValidationValueBinding {
        return ManagecardsFragmentInputValidationValueBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupInsertMoneyView()
        observerValidationTry()
    }

    /**
     * Only non-null states arrive, and only while the view lifecycle is active. Loading shows the
     * spinner, and every other state hides it and locks the input.
     */
    private fun observerValidationTry() {
        viewModel.validationTry.observeNonNull(viewLifecycleOwner) { stateResponse ->
            if (stateResponse is StateLoading) {
                setLoadingVisibility(View.VISIBLE)
            } else {
                setLoadingVisibility(View.GONE)
                // Locking the field stops edits while the result is handled; only the wrong-value
                // path enables it again.
                binding.insertMoneyView.etValueCode.isEnabled = false

                if (stateResponse is StateSuccess) {
                    contract?.setCardVerifiedResult()
                    // PAYMENT gets the screen with routing buttons, and every other source gets
                    // the plain success notification.
                    when (viewModel.sourceMap) {
                        ManageCardsSourceMap.PAYMENT -> startCardVerifiedSuccessPayment()
                        else -> showCardVerifiedNotification()
                    }
                } else if (stateResponse is StateError) {
                    val error = stateResponse.error
                    // Only this API error code keeps the user on this screen to try another value;
                    // every other error goes to the contract.
                    if (error.toApiError().code == "WCRD7006") {
                        setWrongValueState()
                    } else {
                        contract?.showInputValueError(error) {
                            // The retry callback reads the field again at call time and resubmits
                            // whatever it holds then.
                            viewModel.validateValue(binding.insertMoneyView.etValueCode.getFormattedValue().toDouble())
                        }
                    }
                }
            }
        }
    }

    private fun setupInsertMoneyView() {
        val newBinding = binding.insertMoneyView
        newBinding.apply {
            etValueCode.setupMonetary()
            setValueLabel("")
            tvValue.text = ""
            clLimitsInfo.visibility = View.INVISIBLE
            // The listener ignores the clicked view and always reads the value from etValueCode.
            btContinue.setOnClickListener { view -> submitValue(view) }
            etValueCode.isEnabled = true

            // Any edit hides the limits/error block and restores the button's accessibility
            // importance, undoing part of setWrongValueState.
            etValueCode.addTextChangedListener(object : SimpleTextWatcher() {
                override fun afterTextChanged(editable: Editable) {
                    super.afterTextChanged(editable)
                    clLimitsInfo.visibility = View.INVISIBLE
                    btContinue.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
                }
            })
        }
    }

    private fun submitValue(view: View) {
        viewModel.validateValue(binding.insertMoneyView.etValueCode.getFormattedValue().toDouble())
    }

    private fun startCardVerifiedSuccessPayment() {
        tracker.trackPaymentSuccess()
        // The primary button finishes the activity and opens an external route chosen by
        // sourceMap. HUB opens the hub intent, and every other source opens the default intent.
        showNotifyUser(
            configParams = NotifyUserFragmentConfig(
                imageView = R.drawable.managecards_ic_success_card,
                title = R.string.managecards_card_verified,
                description = R.string.managecards_card_verified_description,
                secondaryButtonText = R.string.managecards_transfer_to_contact
            ),
            onPrimaryClick = {
                when (viewModel.sourceMap) {
                    ManageCardsSourceMap.HUB -> finishAndOpenHub()
                    ManageCardsSourceMap.HOME_REGISTER_CARD,
                    ManageCardsSourceMap.MANAGE_CARDS -> finishAndOpenDefaultRoute()
                    else -> {
                        activity?.finish()
                        startActivity(externalRoutes.defaultIntent())
                    }
                }
            }
        )
    }

    /**
     * Finishing first keeps this activity out of the back stack under the hub screen.
     */
    private fun finishAndOpenHub() {
        activity?.finish()
        startActivity(externalRoutes.hubIntent())
    }

    private fun finishAndOpenDefaultRoute() {
        activity?.finish()
        startActivity(externalRoutes.defaultIntent())
    }

    private fun showCardVerifiedNotification() {
        tracker.trackVerificationEvent()
        viewModel
        showNotifyUser(
            configParams = NotifyUserFragmentConfig(
                imageView = R.drawable.managecards_ic_success_card,
                title = R.string.managecards_card_verified,
                description = R.string.managecards_card_verified_description
            )
        )
    }

    private fun setWrongValueState() {
        // Captured by the delegate below and reset on every call, because each wrong-value attempt
        // installs a new delegate.
        var eventCounter = 0
        var markedCounter = 0
        // Drops the repeated "zero value" announcement once focus has already been handled
        binding.insertMoneyView.accessibilityDelegate = object : View.AccessibilityDelegate() {
            override fun onRequestSendAccessibilityEvent(host: ViewGroup?, child: View?, event: AccessibilityEvent?): Boolean {
                // A zero announcement is an event whose first text entry matches the localized
                // zero-value string.
                val isZeroAnnouncementEvent = !event?.text.isNullOrEmpty() && event?.text?.first().toString() == getString(R.string.managecards_value_zero)
                // Drops the event only after a focus event arrived with at least one event before
                // it. For example, announcement (count 0 to 1), then focus (marked = 1, count 2),
                // then a zero announcement: count 2 > 0 and marked 1 > 0, so it is dropped. If
                // focus is the very first event, marked stays 0 and nothing is dropped.
                val shouldIgnoreAnnounce = (eventCounter > 0 && markedCounter > 0) && event?.isAnnouncementEvent() == true && isZeroAnnouncementEvent

                if (shouldIgnoreAnnounce) {
                    return false
                }

                if (event?.isFocusEvent() == true) {
                    markedCounter = eventCounter
                }
                eventCounter += 1
                return super.onRequestSendAccessibilityEvent(host, child, event)
            }
        }
        binding.insertMoneyView.apply {
            btContinue.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
            etValueCode.isEnabled = true
            // setText runs the text watcher, which hides clLimitsInfo, so the block is made
            // visible only after this line.
            etValueCode.setText(getText(R.string.managecards_value_zero))
            tvValue.text = getString(R.string.managecards_verify_card_error_trie)
            tvValue.contentDescription = getString(R.string.managecards_verify_card_error_trie)
            clLimitsInfo.visibility = View.VISIBLE
            // Announces the error for the field and the message once the text and visibility are
            // set.
            context?.announceError(etValueCode, tvValue)
            // Focus and keyboard wait for the next layout pass so they act on the updated, enabled
            // field.
            executeAfterLayout {
                etValueCode.requestFocusAndShowKeyboard()
            }
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Clearing the reference keeps the fragment from holding on to a detached activity.
        contract = null
    }
}
