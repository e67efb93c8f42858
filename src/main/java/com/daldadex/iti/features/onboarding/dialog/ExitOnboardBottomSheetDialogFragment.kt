/*
 * Asks the user to confirm leaving onboarding in a bottom sheet that cannot be cancelled. The
 * close and back buttons only dismiss it. The exit button tracks the confirmation, notifies the
 * optional ExitOnboardListener, then clears the session and starts the home screen. Separately,
 * the sheet observes the view model's toggle state. A successful response whose retorno is true
 * opens the abandon-reason screen, and any other outcome clears the session and goes home.
 * Injection in onCreate must finish before onViewCreated reads viewModel and onboardingTracker.
 */
package com.daldadex.iti.features.onboarding.dialog

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import br.com.daldadex.iti.sdk.customviews.dialog.BaseBottomSheetDialogFragment
import br.com.daldadex.iti.sdk.customviews.iconitau.TextViewIcon
import com.daldadex.iti.core.StateError
import com.daldadex.iti.core.StateSuccess
import com.daldadex.iti.core.extensions.getPreferences
import com.daldadex.iti.core.extensions.setAccessibilityHeading
import com.daldadex.iti.core.extensions.setAccessibilityLabel
import com.daldadex.iti.core.observeState
import com.daldadex.iti.core.router.ModularizationRouter
import com.daldadex.iti.features.onboarding.CommonViewModel
import com.daldadex.iti.features.onboarding.R
import com.daldadex.iti.features.onboarding.abandon.OnboardAbandonReasonActivity
import com.daldadex.iti.features.onboarding.analytics.OnboardingTracker
import com.daldadex.iti.libraries.awsrequest.data.model.ToggleResponse
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class ExitOnboardBottomSheetDialogFragment : BaseBottomSheetDialogFragment() {

    @Inject
    lateinit var onboardingTracker: OnboardingTracker

    @Inject
    lateinit var router: ModularizationRouter

    @Inject
    lateinit var viewModel: CommonViewModel

    // Theme stored in the preferences, "PF" when absent
    private val theme =
        context?.getPreferences()?.getString("theme", "PF") ?: "PF"

    /**
     * Stays null until setExitListener is called. Without it, the exit button skips the callback
     * but still navigates home.
     */
    private var exitListener: ExitOnboardListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
        setLayoutResId(R.layout.dialog_exit_onboard)
        isCancelable = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClickListeners()
        setupToggleObserver()
        onboardingTracker.trackView()
    }

    private fun setupToggleObserver() {
        // Errors and every state other than success fall through to home, so only an explicit true
        // retorno leads to the abandon-reason screen.
        observeState(viewModel.toggleData, this) { state ->
            when (state) {
                is StateSuccess -> {
                    // The cast assumes the success payload is a ToggleResponse; a payload of any
                    // other type throws here.
                    val toggleResponse = state.data as ToggleResponse
                    val isToggleOn = toggleResponse.retorno

                    if (isToggleOn) {
                        openAbandonReason()
                    } else {
                        navigateToHome()
                    }
                }
                is StateError -> {
                    navigateToHome()
                }
                else -> {
                    navigateToHome()
                }
            }
        }
    }

    private fun navigateToHome() {
        // The session is cleared before the home intent is built, on every path that reaches home.
        viewModel.clearSession()
        startActivity(
            context?.let { router.homeIntent(it).addFlags(0) }
        )
    }

    private fun openAbandonReason() {
        startActivity(Intent(context, OnboardAbandonReasonActivity::class.java))
    }

    private fun setupClickListeners() {
        requireView().findViewById<TextViewIcon>(R.id.tvIconClose).apply {
            setAccessibilityLabel()
            setOnClickListener {
                dismiss()
            }
        }

        requireView().findViewById<Button>(R.id.btnBackDialog).setOnClickListener {
            dismiss()
        }

        // Tracking runs first and the listener is notified before navigation, so the callback runs
        // while the session is still in place.
        requireView().findViewById<Button>(R.id.btnExitDialog).setOnClickListener {
            onboardingTracker.trackExitConfirmed()
            exitListener?.onExit()
            navigateToHome()
        }

        requireView().findViewById<TextView>(R.id.tvExitTitle).setAccessibilityHeading()
    }

    fun setExitListener(listener: ExitOnboardListener) {
        this.exitListener = listener
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
