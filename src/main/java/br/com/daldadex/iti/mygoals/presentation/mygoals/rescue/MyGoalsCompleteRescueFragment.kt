/*
 * Shows the confirmation screen after a completed rescue. On view creation it styles the window
 * and status bar, takes analytics from the host activity, tracks the confirmation state, binds
 * views, wires the button and moves accessibility focus to the title. Tapping the button tracks a
 * back action and finishes the host activity with result code 150.
 */
package br.com.daldadex.iti.mygoals.presentation.mygoals.rescue

import android.os.Bundle
import android.view.View
import br.com.daldadex.iti.mygoals.R
import br.com.daldadex.iti.mygoals.analytics.MyGoalsRescueConfirmAnalytics
import br.com.daldadex.iti.mygoals.presentation.MyGoalsComponent
import br.com.daldadex.iti.mygoals.presentation.extensions.configureWindow
import br.com.daldadex.iti.mygoals.presentation.extensions.setStatusBarColor
import br.com.daldadex.iti.sdk.analytics.core.provideAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseComponentCoreFragment
import br.com.daldadex.iti.sdk.itiktxcore.extensions.enableAccessibilityFocus
import br.com.daldadex.iti.sdk.itiktxcore.extensions.requestAccessibilityFocus
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setAccessibilityHeading
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setSafeClickListener
import com.daldadex.ids.components.IdsMainButton
import com.daldadex.ids.components.IdsText

class MyGoalsCompleteRescueFragment :
    BaseComponentCoreFragment(R.layout.fragment_mygoals_complete_rescue), MyGoalsComponent {

    private lateinit var txtTitle: IdsText
    private lateinit var btnGoHub: IdsMainButton
    /**
     * Stays null when there is no activity or no provider, and then every track call is skipped.
     */
    private var analytics: ItauAnalytics? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity?.configureWindow()
        setStatusBarColor(R.attr.ids_color_bg_base)

        activity?.provideAnalytics()?.let { analytics = it }

        analytics?.track(MyGoalsRescueConfirmAnalytics.confirmationState())

        // Must run before setupButton and configureTitle, because both read lateinit fields that
        // would throw if unbound.
        view.bindViews()
        setupButton()
        configureTitle()
    }

    private fun View.bindViews(): View = apply {
        btnGoHub = findViewById(R.id.btn_mygoals_complete_rescue)
        txtTitle = findViewById(R.id.txt_mygoals_rescue_title)
    }

    private fun configureTitle(): IdsText =
        txtTitle.apply {
            // Focus has to be enabled before it is requested, or the request may not land on the
            // title.
            enableAccessibilityFocus()
            requestAccessibilityFocus()
            setAccessibilityHeading()
        }

    private fun setupButton() = btnGoHub.setSafeClickListener {
        analytics?.track(MyGoalsRescueConfirmAnalytics.backAction())
        finishWithResult()
    }

    private fun finishWithResult() {
        activity?.run {
            // The caller receives 150 as the result code; when the fragment is detached, activity
            // is null and nothing runs.
            setResult(150)
            finish()
        }
    }
}
