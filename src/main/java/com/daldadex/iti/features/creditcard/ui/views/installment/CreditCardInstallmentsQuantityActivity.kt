/*
 * Shows the installment quantity choices for a credit card invoice and hands the chosen option to
 * the agreement confirmation screen. onCreate registers two observers, then calls
 * loadAgreementSelection. The view model emits request params, and the activity passes them back
 * into fetchInstallmentsQuantity. The resulting state switches one custom view between shimmer,
 * data and retry. A tapped item is mapped together with the response into a choice DTO and opened
 * for a result, and that result code decides whether this screen closes as well.
 */
package com.daldadex.iti.features.creditcard.ui.views.installment

import android.content.Intent
import android.os.Bundle
import com.daldadex.iti.core.StateError
import com.daldadex.iti.core.StateLoading
import com.daldadex.iti.core.StateNetworkError
import com.daldadex.iti.core.StateSuccess
import com.daldadex.iti.core.base.BaseCoreActivity
import com.daldadex.iti.core.observe
import com.daldadex.iti.features.creditcard.R
import com.daldadex.iti.features.creditcard.analytics.CreditCardAdobeTracker
import com.daldadex.iti.features.creditcard.data.model.InstallmentsQuantityResponse
import com.daldadex.iti.features.creditcard.domain.mappers.InstallmentsQuantityChoiceMapper
import com.daldadex.iti.features.creditcard.domain.model.InstallmentChoiceDTO
import com.daldadex.iti.features.creditcard.presentation.viewmodels.installment.CreditCardInstallmentsQuantityViewModel
import com.daldadex.iti.features.creditcard.ui.customviews.installments.InstallmentsQuantityView
import com.daldadex.iti.features.creditcard.ui.routers.CreditCardErrorRouter
import com.daldadex.iti.features.creditcard.ui.views.installment.agreement.CreditCardAgreementConfirmationActivity
import com.daldadex.iti.features.creditcard.ui.views.installment.enum_.AgreementType
import javax.inject.Inject

class CreditCardInstallmentsQuantityActivity : BaseCoreActivity(
    R.layout.activity_credit_card_installments_quantity,
    true,
    false,
    R.id.btSimpleHeaderBack
) {

    companion object {
    }

    @Inject
    lateinit var viewModel: CreditCardInstallmentsQuantityViewModel

    @Inject
    lateinit var tracker: CreditCardAdobeTracker

    /**
     * Lazy so the lookup runs on first use, which is in setupTitle after super.onCreate.
     */
    private val installmentsQuantityView: InstallmentsQuantityView by lazy {
        findViewById<InstallmentsQuantityView>(R.id.customViewInstallmentsQuantity)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        tracker.trackInstallmentsQuantityScreenView()

        // Both observers are registered before loadAgreementSelection so the request params it
        // produces reach fetchInstallmentsQuantity.
        setupTitle()
        setupObserver()
        setupRequestParamsObserver()
        setupErrorListener()

        viewModel.loadAgreementSelection()
    }

    private fun setupTitle() {
        this.installmentsQuantityView.setTextTitle(getString(R.string.credit_card_installments_quantity_title))
    }

    private fun setupErrorListener() {
        // Retry restarts at loadAgreementSelection instead of fetching directly, so new params
        // pass through the same request observer.
        installmentsQuantityView.listenerSetErrorViewRetry = {
            viewModel.loadAgreementSelection()
        }
    }

    private fun setupObserver() {
        // Any state outside these four is ignored and leaves the current visibility as it is.
        observe(viewModel.installmentsQuantityState, this) { state ->
            when (state) {
                is StateLoading -> showLoading()
                is StateError -> showRetry()
                is StateSuccess -> onStateSuccess(state.data)
                is StateNetworkError -> showNetworkError()
                else -> Unit
            }
        }
    }

    private fun setupRequestParamsObserver() {
        // Every params value the view model emits starts a new fetch.
        observe(viewModel.installmentsQuantityRequest, this) { params ->
            viewModel.fetchInstallmentsQuantity(params)
        }
    }

    private fun showLoading() {
        setShimmerVisible(true)
        setDataVisible(false)
        setRetryVisible(false)
    }

    private fun showRetry() {
        setShimmerVisible(false)
        setDataVisible(false)
        setRetryVisible(true)
    }

    private fun onStateSuccess(response: InstallmentsQuantityResponse) {
        setShimmerVisible(false)
        setRetryVisible(false)
        setDataVisible(true)
        this.installmentsQuantityView.setTextInstallmentsRemainderInvoice(response.remainingInvoiceAmount)
        this.installmentsQuantityView.setItemsInstallmentsQuantity(response.installments)
        // The listener is replaced on each success, and its closure captures this response, so the
        // mapper always pairs a tapped item with the list it came from.
        this.installmentsQuantityView.listenerSetClickItem = { item ->
            val dto = InstallmentsQuantityChoiceMapper.mapToChoice(item, response)
            startAgreementConfirmation(dto)
        }
    }

    private fun startAgreementConfirmation(item: InstallmentChoiceDTO) {
        val intent = Intent(this, CreditCardAgreementConfirmationActivity::class.java)
        intent.putExtra("ARGS_INSTALLMENT_CHOICE", item)
        // The request code is an enum ordinal. onActivityResult does not check it and reacts only
        // to the result code.
        startActivityForResult(intent, AgreementType.REQUEST_AGREEMENT.ordinal)
    }

    // Closes this screen unless the user only navigated back from the agreement flow.
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Both branches forward the result code with this activity's own starting intent rather
        // than the returned data, so the caller above also receives the code.
        if (resultCode == AgreementType.FINISH_AGREEMENT.ordinal){
            setResult(resultCode, intent)
            finish()
        } else if (resultCode != AgreementType.BACK_SELECT_INSTALLMENTS_QUANTITY.ordinal &&
            resultCode != AgreementType.BACK_AGREEMENT.ordinal){
            setResult(resultCode, intent)
            finish()
        }
    }

    private fun showNetworkError() {
        setShimmerVisible(false)
        setDataVisible(false)
        setRetryVisible(true)
        // Network failure shows the same retry layout as StateError and also opens the connection
        // error route.
        CreditCardErrorRouter.showConnectionError(this, tracker)
    }

    private fun setShimmerVisible(visible: Boolean) {
        this.installmentsQuantityView.setShimmerViewVisibility(visible)
    }

    private fun setDataVisible(visible: Boolean) {
        this.installmentsQuantityView.setDataViewsVisibility(visible)
    }

    private fun setRetryVisible(visible: Boolean) {
        this.installmentsQuantityView.setRetryViewVisible(visible)
    }
}
