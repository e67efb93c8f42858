/*
 * Shows why a Pix cash-out failed and routes the user onward. onCreate reads the CashOutErrorView
 * extra, tracks the failure and fills the title, description and button from the error. A click
 * tracks again and acts on the error's action. The limits action goes through the view model, and
 * the activity observes its limits LiveData to open the limits screen.
 */
package com.daldadex.iti.features.payment.presentation.cashouterror

import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import com.daldadex.iti.core.StateSuccess
import com.daldadex.iti.core.base.BaseCoreActivity
import com.daldadex.iti.core.observeData
import com.daldadex.iti.features.payment.PaymentRouter
import com.daldadex.iti.features.payment.R
import com.daldadex.iti.features.payment.analytics.scheduled.PixScheduledAdobeTracker
import com.daldadex.iti.features.payment.domain.enums.PaymentCashOutAction
import javax.inject.Inject

/**
 * The error a Pix cash-out failed with (the [CashOutErrorView] under
 * [CashOutErrorView.EXTRA_CASH_OUT_ERROR]): its title and description, and the button that takes
 * the user to the step that solves it.
 */
class CashOutErrorActivity : BaseCoreActivity(R.layout.activity_cash_out_error, true) {

    /**
     * Set by CashOutErrorActivity_MembersInjector before onCreate reads them; reading one unset
     * throws UninitializedPropertyAccessException.
     */
    @Inject lateinit var paymentRouter: PaymentRouter
    @Inject lateinit var pixScheduledAdobeTracker: PixScheduledAdobeTracker
    @Inject lateinit var viewModel: CashOutErrorViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without the extra the activity finishes at once, before any tracking or view binding.
        val cashOutError = intent.getParcelableExtra<CashOutErrorView>(CashOutErrorView.EXTRA_CASH_OUT_ERROR)
            ?: return finish()
        val error = cashOutError.error
        // Tracked in onCreate, so a recreation such as a rotation tracks the failure again.
        pixScheduledAdobeTracker.trackScheduleFailure(error)
        findViewById<TextView>(R.id.tvCashOutErrorTitle).setText(error.title)
        findViewById<TextView>(R.id.tvCashOutErrorDescription).setText(error.subTitle)
        findViewById<Button>(R.id.btCashOutErrorAction).apply {
            setText(error.labelButton)
            setOnClickListener {
                pixScheduledAdobeTracker.trackScheduleError(error)
                // Two actions navigate at once; only the limits action waits for a network answer
                // before leaving.
                when (error.action) {
                    PaymentCashOutAction.PIX_REDIRECT_SCREEN -> paymentRouter.goToPixHub(this@CashOutErrorActivity)
                    PaymentCashOutAction.GO_ADD_MONEY -> paymentRouter.goToPaymentHome(this@CashOutErrorActivity)
                    PaymentCashOutAction.PIX_LIMITS_SCREEN -> viewModel.fetchLimits()
                }
            }
        }
        // Only StateSuccess routes to the limits screen with the fetched data; loading and error
        // states do nothing here, so a failed fetch leaves the user on this screen.
        viewModel.limits.observeData(this) { state ->
            if (state is StateSuccess) paymentRouter.routeToLimits(this, state.data)
        }
    }
}
