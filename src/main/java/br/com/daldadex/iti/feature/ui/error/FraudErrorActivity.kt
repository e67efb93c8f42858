/*
 * Shows the fraud-rejection screen and opens the rejected route once the view model raises its
 * rejected flag. The header's right icon and the back press both set that flag, and the observer
 * turns it into a call to openRejected. Only the icon path also logs a skipped step. Each onCreate
 * reports the screen view again, so a recreated activity tracks it once more.
 */
package br.com.daldadex.iti.feature.ui.error

import android.os.Bundle
import android.widget.TextView
import br.com.daldadex.iti.feature.di.OnboardComponent
import br.com.daldadex.iti.feature.routes.OnboardExternalRoutes
import br.com.daldadex.iti.sdk.itiktxcore.extensions.applyAccessibility
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseComponentCoreActivity
import br.com.daldadex.iti.sdk.itiktxcore.observeNonNull
import com.elrerix.headerview.ItiHeaderView
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.inject
import br.com.daldadex.iti.onboarding.R

class FraudErrorActivity :
    BaseComponentCoreActivity(R.layout.ob_activity_fraud_error),
    OnboardComponent {

    private val viewModel by viewModel<FraudErrorViewModel>()
    private val onboardRoutes by inject<OnboardExternalRoutes>()

    private val fraudErrorHeader by lazy { findViewById<ItiHeaderView>(R.id.fraud_error_header) }
    private val fraudErrorTitle by lazy { findViewById<TextView>(R.id.tv_fraud_error_title) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSessionCheckEnabled(false)
        initHeader()
        setupObservers()
        viewModel.trackScreenView()
    }

    private fun initHeader() {
        fraudErrorTitle.applyAccessibility()
        fraudErrorHeader.setOnIconRightClickListener { viewModel.confirmFraudRejection() }
    }

    override fun onBackPressed() {
        // back press goes through the rejection flow instead of finishing
        viewModel.markFraudRejected()
    }

    private fun setupObservers() {
        // The value is not checked, because the view model only ever posts true.
        viewModel.rejected.observeNonNull(this) {
            onboardRoutes.openRejected(this)
        }
    }
}
