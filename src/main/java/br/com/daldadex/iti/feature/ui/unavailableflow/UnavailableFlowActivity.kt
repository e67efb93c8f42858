/*
 * Shows a message screen whose single button ends the flow. A click calls the view model's
 * close(), which publishes Close on its action LiveData. The observer registered here reacts by
 * calling closeFlow, which finishes the activity. Each onCreate also asks the view model to record
 * that the screen was opened.
 */
package br.com.daldadex.iti.feature.ui.unavailableflow

import android.os.Bundle
import android.widget.TextView

import br.com.daldadex.iti.feature.di.OnboardComponent
import br.com.daldadex.iti.feature.routes.OnboardExternalRoutes
import br.com.daldadex.iti.onboarding.R
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseComponentCoreActivity
import br.com.daldadex.iti.sdk.itiktxcore.extensions.addA11yCloseButtonRole
import br.com.daldadex.iti.sdk.itiktxcore.extensions.applyA11yTextWithBreaks
import br.com.daldadex.iti.sdk.itiktxcore.observeNonNull

import com.elrerix.ititextviewicon.ItiTextViewIcon

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.inject

/**
 * Screen to show a message with UI component to close the flow
 *
 */
internal class UnavailableFlowActivity : BaseComponentCoreActivity(), OnboardComponent {
    private val viewModel: UnavailableFlowViewModel by viewModel()
    private val routes: OnboardExternalRoutes by inject()
    /**
     * Both views are looked up lazily, so they must not be read before setContentView in onCreate
     * puts the layout in place.
     */
    private val closeButton by lazy { findViewById<ItiTextViewIcon>(R.id.button_close_unavailable_flow) }
    private val titleView by lazy { findViewById<TextView>(R.id.tv_unavailable_flow_title) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ob_activity_unavailable_flow_screen)
        // The observer is registered before the click listener is attached, so a Close published
        // by a click always has a receiver.
        setupObservers()
        setupViews()
        viewModel.trackOpened()
    }

    private fun setupObservers() {
        viewModel.action.observeNonNull(this) { action ->
            when (action) {
                UnavailableFlowAction.Close -> closeFlow()
            }
        }
    }

    private fun setupViews() {
        titleView.applyA11yTextWithBreaks()
        closeButton.addA11yCloseButtonRole()
        closeButton.setOnClickListener { viewModel.close() }
    }

    private fun closeFlow() {
        finish()
        routes.getHomeScreenIntent(this)
    }
}
