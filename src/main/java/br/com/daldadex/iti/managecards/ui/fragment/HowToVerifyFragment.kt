/*
 * Shows an explanatory screen before card verification. Tapping the start button records an
 * analytics event and asks the shared view model to validate, and the fragment then reacts to the
 * validation states that model publishes. The host activity must implement
 * HowToVerifyFragmentContract, which is held from onAttach until onDetach and handles moving to
 * the input screen and showing errors with a retry. The tracker is injected with the activity's
 * analytics provider as its parameter.
 */
package br.com.daldadex.iti.managecards.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import br.com.daldadex.iti.managecards.R
import br.com.daldadex.iti.managecards.analytics.tracker.VerifyCardAnalyticsTracker
import br.com.daldadex.iti.managecards.base.ManagecardsBaseViewBindingFragment
import br.com.daldadex.iti.managecards.databinding.ManagecardsFragmentHowToVerifyBinding
import br.com.daldadex.iti.managecards.helpers.extensions.error.FragmentContractException
import br.com.daldadex.iti.managecards.ui.fragment.contracts.HowToVerifyFragmentContract
import br.com.daldadex.iti.managecards.ui.viewmodel.VerifyCardViewModel
import br.com.daldadex.iti.sdk.analytics.core.provideAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import br.com.daldadex.iti.sdk.itiktxcore.StateError
import br.com.daldadex.iti.sdk.itiktxcore.StateLoading
import br.com.daldadex.iti.sdk.itiktxcore.StateSuccess
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setLoadingVisibility
import br.com.daldadex.iti.sdk.itiktxcore.extensions.toStyledText
import br.com.daldadex.iti.sdk.itiktxcore.observeNonNull
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.parameter.parametersOf

class HowToVerifyFragment :
    ManagecardsBaseViewBindingFragment<ManagecardsFragmentHowToVerifyBinding>() {

    private var contract: HowToVerifyFragmentContract? = null

    // Shared with the host activity
    private val viewModel: VerifyCardViewModel by sharedViewModel()
    /**
     * Lazy because requireActivity only works once the fragment is attached; the cast throws if
     * the provider returns another type.
     */
    private val itauAnalytics: ItauAnalytics by lazy {
        provideAnalytics(requireActivity()) as ItauAnalytics
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = ManagecardsFragmentHowToVerifyBinding.inflate(inflater, container, false)

    /**
     * Resolved on first use with itauAnalytics as its parameter, so it also needs an attached
     * activity; its first use is in onViewCreated.
     */
    val analyticsTracker: VerifyCardAnalyticsTracker by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        parametersOf(itauAnalytics)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws FragmentContractException at attach time, so a host lacking the contract fails at
        // once rather than when a callback is first needed.
        contract = when (context) {
            is HowToVerifyFragmentContract -> context
            else -> throw FragmentContractException(
                context.toString() + " must implement " + HowToVerifyFragmentContract::class.java.name
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClickListeners()
        observeValidation()
        setupTexts()
        // Runs each time the view is created, so returning to this screen records the event again.
        analyticsTracker.trackHowItWorks()
    }

    private fun setupTexts() {
        requireBinding().apply {
            // Title and message joined by a newline form one content description, so accessibility
            // services read each block as a unit.
            block02.contentDescription =
                getString(R.string.managecards_verify_card_expired_block02_title) + "\n" +
                    getString(R.string.managecards_verify_card_expired_block02_message)

            block03.contentDescription =
                getString(R.string.managecards_verify_card_expired_block03_title) + "\n" +
                    getString(R.string.managecards_verify_card_expired_block03_message)

            message01.setText(
                getString(R.string.managecards_verify_card_expired_block01_message).toStyledText()
            )
        }
    }

    private fun setupClickListeners() {
        InstrumentationCallbacks.setOnClickListenerCalled(requireBinding().startVerifyButton) {
            handleVerifyClick()
        }
    }

    private fun handleVerifyClick() {
        analyticsTracker.trackStartVerification()
        viewModel.validate()
    }

    private fun observeValidation() {
        // A state already held when the view is made again (back from the input screen) is not
        // handled again, so it does not navigate forward once more.
        val heldState = viewModel.validation.value
        viewModel.validation.observeNonNull(viewLifecycleOwner) { stateResponse ->
            if (stateResponse === heldState) return@observeNonNull
            // Any state other than loading hides the loader first, so success, error and unknown
            // states all leave it hidden.
            if (stateResponse !is StateLoading) {
                setLoadingVisibility(View.GONE)
                when (stateResponse) {
                    is StateSuccess -> validationSuccess()
                    is StateError -> contract?.showError(stateResponse.error) {
                        viewModel.validate()
                    }
                    else -> Unit
                }
            } else {
                setLoadingVisibility(View.VISIBLE)
            }
        }
    }

    private fun validationSuccess() {
        // The safe call means a success arriving after onDetach does nothing.
        contract?.navigateToInputValue()
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so the fragment no longer references the activity once detached.
        contract = null
    }
}
