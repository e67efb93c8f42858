/*
 * Lists the bank slip due dates for a credit card agreement and opens the installment quantity
 * screen once a date is picked. onCreate subscribes to two view model streams. Each emitted id
 * starts a fetch of the dates and rebinds retry. Each state emission switches between the shimmer,
 * the error view and the date list. The result from the next screen decides whether this screen
 * stays open or closes and passes the code back.
 */
package com.daldadex.iti.features.creditcard.ui.views.installment.agreement

import android.content.Intent
import android.os.Bundle
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.facebook.shimmer.ShimmerFrameLayout
import com.daldadex.iti.core.StateError
import com.daldadex.iti.core.StateLoading
import com.daldadex.iti.core.StateNetworkError
import com.daldadex.iti.core.StateSuccess
import com.daldadex.iti.core.base.BaseCoreActivity
import com.daldadex.iti.core.extensions.requestAccessibilityFocus
import com.daldadex.iti.features.creditcard.R
import com.daldadex.iti.features.creditcard.analytics.CreditCardAdobeTracker
import com.daldadex.iti.features.creditcard.data.model.CreditCardBankExpirationDates
import com.daldadex.iti.features.creditcard.data.model.CreditCardInstallmentBankExpirationResponse
import com.daldadex.iti.features.creditcard.presentation.viewmodels.installment.CreditCardInstallmentBankSlipExpirationViewModel
import com.daldadex.iti.features.creditcard.ui.adapters.InstallmentBankSlipAdapter
import com.daldadex.iti.features.creditcard.ui.routers.CreditCardErrorRouter
import com.daldadex.iti.features.creditcard.ui.views.installment.CreditCardInstallmentsQuantityActivity
import com.daldadex.iti.features.creditcard.ui.views.installment.enum_.AgreementType
import com.daldadex.iti.features.creditcard.ui.views.installment.enum_.InstallmentEnum
import com.elrerix.core.extensions.hide
import com.elrerix.core.extensions.show
import com.elrerix.core.extensions.visibleIf
import com.elrerix.loadingerrorview.ItiLoadingErrorView

import javax.inject.Inject

class CreditCardAgreementBankSlipExpirationActivity :
    BaseCoreActivity(R.layout.activity_creditcard_bank_slip_expiration, true, false, R.id.btSimpleHeaderBack) {

    @Inject
    lateinit var tracker: CreditCardAdobeTracker
    @Inject
    lateinit var viewModelBankSlip: CreditCardInstallmentBankSlipExpirationViewModel
    private val titleTextView: TextView by lazy { findViewById(R.id.tvTitleStartPaymentBankSlip) }
    private val datesRecyclerView: RecyclerView by lazy { findViewById(R.id.rvBankSlipExpirationDates) }
    private val loadingShimmer: ShimmerFrameLayout by lazy { findViewById(R.id.bankSlipDatesLoadingShimmer) }
    private val errorView: ItiLoadingErrorView by lazy { findViewById(R.id.errorLoadingBankSlipExpirationDates) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tracker.trackScreen()
        viewModelBankSlip.requestInstallments()
        observeTotalDueId()
        observeDates()
        setupAccessibility()
    }

    private fun setupAccessibility() {
        announceTitle()
    }

    private fun observeDates() {
        // Loading hides the error, both error states hide the shimmer, and success swaps the
        // shimmer for the list. On an error the list stays hidden from the loading state, since
        // only success calls setLoading(false). Other states are ignored.
        viewModelBankSlip.expirationStateLiveData.observe(this) { stateDates ->
            when (stateDates) {
                is StateLoading -> {
                    setLoading(true)
                    loadingShimmer.show()
                    setErrorVisible(false)
                }
                is StateError -> showError()
                is StateSuccess -> showInstallmentDates(stateDates.data as CreditCardInstallmentBankExpirationResponse)
                is StateNetworkError -> showNetworkError()
                else -> Unit
            }
        }
    }

    private fun observeTotalDueId() {
        // Each emitted id starts a fetch and is also captured by the retry action, so a retry
        // repeats the request for that same id. Until the first emission no retry action is set.
        viewModelBankSlip.getExpirationText().observe(this) { totalDueId ->
            viewModelBankSlip.fetchExpiration(totalDueId)
            setRetryAction(totalDueId)
        }
    }

    private fun announceTitle() {
        titleTextView.requestAccessibilityFocus()
    }

    private fun setRetryAction(totalDueId: String) {
        errorView.setRetry { viewModelBankSlip.fetchExpiration(totalDueId) }
    }

    private fun showNetworkError() {
        loadingShimmer.hide()
        // Unlike showError, a network error also opens the router's connection error screen on top
        // of the inline error view.
        setErrorVisible(true)

        // The router's error screen is an extension on the activity declared inside the router
        CreditCardErrorRouter.showConnectionError(this, tracker)
    }

    private fun showInstallmentDates(installmentDates: CreditCardInstallmentBankExpirationResponse) {
        setLoading(false)
        // A new adapter is built on each success, so a refetch replaces the whole list. Taps
        // arrive at onBankSlipDatesClick.
        datesRecyclerView.adapter = InstallmentBankSlipAdapter(installmentDates.datesList, ::onBankSlipDatesClick)
    }

    private fun showError() {
        loadingShimmer.hide()
        setErrorVisible(true)
    }

    private fun setErrorVisible(visible: Boolean) {
        errorView.visibleIf(visible)
    }

    private fun setLoading(isLoading: Boolean) {
        loadingShimmer.visibleIf(isLoading)
        datesRecyclerView.visibleIf(!isLoading)
    }

    private fun onBankSlipDatesClick(dates: CreditCardBankExpirationDates) {
        viewModelBankSlip.selectDate(dates.date)
        openInstallmentsQuantity()
    }

    private fun openInstallmentsQuantity() {
        val intent = Intent(this, CreditCardInstallmentsQuantityActivity::class.java)
        // The request code is an enum ordinal, but onActivityResult ignores it and branches on the
        // result code alone.
        startActivityForResult(intent, InstallmentEnum.REQUEST_INSTALLMENT.ordinal)
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result codes are AgreementType ordinals. FINISH_AGREEMENT, and any code other than the
        // two back codes, is passed up with this activity's launch intent and closes the screen.
        // BACK_BANK_SLIP_EXPIRATION_SELECT_DATES or BACK_AGREEMENT leaves it open for another
        // pick. Example: BACK_INPUT_AGREEMENT is not excluded here, so it closes this screen and
        // reaches the amount input screen.
        if ( resultCode == AgreementType.FINISH_AGREEMENT.ordinal ) {
            setResult( resultCode, intent )
            finish()
        }
        else if ( resultCode != AgreementType.BACK_BANK_SLIP_EXPIRATION_SELECT_DATES.ordinal &&
                resultCode != AgreementType.BACK_AGREEMENT.ordinal) {
            setResult( resultCode, intent )
            finish()
        }
    }
}
