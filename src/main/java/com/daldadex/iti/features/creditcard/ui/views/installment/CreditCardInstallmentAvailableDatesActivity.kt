/*
 * Loads the dates available for installments through the view model and shows one of three things:
 * a shimmer while loading, a retryable error view or a routed connection error on failure, or the
 * list of dates on success. Choosing a date stores it in the view model and opens the installment
 * options screen for a result, and the result decides whether this screen closes. The observer is
 * registered before the first load is requested.
 */
package com.daldadex.iti.features.creditcard.ui.views.installment

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.elrerix.core.extensions.hide
import com.elrerix.core.extensions.setVisible
import com.elrerix.core.extensions.show
import com.elrerix.loadingerrorview.ItiLoadingErrorView
import com.daldadex.iti.core.StateError
import com.daldadex.iti.core.StateLoading
import com.daldadex.iti.core.StateNetworkError
import com.daldadex.iti.core.StateResponse
import com.daldadex.iti.core.StateSuccess
import com.daldadex.iti.core.base.BaseCoreActivity
import com.daldadex.iti.core.extensions.applyAccessibility
import com.daldadex.iti.core.observeState
import com.daldadex.iti.features.creditcard.R
import com.daldadex.iti.features.creditcard.analytics.CreditCardAdobeTracker
import com.daldadex.iti.features.creditcard.data.model.CreditCardInstallmentAvailableDatesResponse
import com.daldadex.iti.features.creditcard.presentation.viewmodels.installment.CreditCardInstallmentAvailableDatesViewModel
import com.daldadex.iti.features.creditcard.ui.adapters.InstallmentAvailableDatesAdapter
import com.daldadex.iti.features.creditcard.ui.routers.CreditCardErrorRouter
import com.daldadex.iti.features.creditcard.ui.views.installment.enum_.InstallmentEnum
import javax.inject.Inject

class CreditCardInstallmentAvailableDatesActivity : BaseCoreActivity(
    R.layout.activity_creditcard_installment_available_dates,
    true,
    false,
    R.id.btSimpleHeaderBack
) {
    @Inject
    lateinit var tracker: CreditCardAdobeTracker

    @Inject
    lateinit var viewModel: CreditCardInstallmentAvailableDatesViewModel

    /**
     * The views are looked up lazily on first access, so none may be touched before the activity's
     * layout is inflated, or findViewById finds nothing.
     */
    private val paymentDueLoadingShimmer: ShimmerFrameLayout by lazy {
        findViewById(R.id.installmentDatesLoadingShimmer)
    }

    private val errorLoadingAvailableDate: ItiLoadingErrorView by lazy {
        findViewById(R.id.errorLoadingAvailableDate)
    }

    private val rvPaymentDue: RecyclerView by lazy {
        findViewById(R.id.rvPaymentDue)
    }

    private val tvTitleInstallmentDates: TextView by lazy {
        findViewById(R.id.tvTitleInstallmentDates)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every onCreate, so a recreated activity is tracked again.
        tracker.trackScreen()

        observerAvailableDates()
        setupViews()
        viewModel.loadAvailableDates()
    }

    private fun setupViews() {
        setErrorViewClick()
        setupTitleAccessibility()
    }

    private fun setupTitleAccessibility() {
        tvTitleInstallmentDates.applyAccessibility()
    }

    private fun setErrorViewClick() {
        // Retry repeats the same load, so the observer gets Loading again and hides this error
        // view.
        errorLoadingAvailableDate.setRetry { viewModel.loadAvailableDates() }
    }

    private fun observerAvailableDates() {
        viewModel.getDatesState().observeState(this) { response: StateResponse<List<CreditCardInstallmentAvailableDatesResponse>> ->
            when (response) {
                is StateLoading -> {
                    setLoadingVisible(true)
                    paymentDueLoadingShimmer.show()
                    // Clears an error view left over from a previous failure when a retry starts.
                    setErrorVisible(false)
                }
                is StateError -> showErrorState()
                is StateSuccess -> onInstallmentAvailableDatesStateSuccess(response.data)
                is StateNetworkError -> routeToErrorRouter()
                else -> Unit
            }
        }
    }

    private fun onInstallmentAvailableDatesStateSuccess(list: List<CreditCardInstallmentAvailableDatesResponse>) {
        // The error view was already hidden by the Loading state, so only the shimmer and list are
        // switched here. An empty list produces an empty RecyclerView with no message.
        setLoadingVisible(false)
        // A new adapter is built on every success, replacing the previous list.
        rvPaymentDue.adapter = InstallmentAvailableDatesAdapter(list, ::onAvailableDateClick)
    }

    /**
     * true shows the shimmer and hides the list, and false does the reverse. The error view is
     * handled separately.
     */
    private fun setLoadingVisible(visible: Boolean) {
        paymentDueLoadingShimmer.setVisible(visible)
        rvPaymentDue.setVisible(!visible)
    }

    private fun showErrorState() {
        // The list stays hidden as the Loading state left it, so only the error view is visible.
        paymentDueLoadingShimmer.hide()
        setErrorVisible(true)
    }

    private fun routeToErrorRouter() {
        paymentDueLoadingShimmer.hide()
        // The in-screen error view stays hidden, and the connection error is handled by the
        // router.
        CreditCardErrorRouter.showConnectionError(this, tracker)
    }

    private fun setErrorVisible(visible: Boolean) {
        errorLoadingAvailableDate.setVisible(visible)
    }

    private fun onAvailableDateClick(response: CreditCardInstallmentAvailableDatesResponse) {
        // The chosen date is kept in the view model, and the options screen is launched with no
        // extras.
        viewModel.selectDate(response.date)
        openInstallmentOptions()
    }

    private fun openInstallmentOptions() {
        // The request code is an enum ordinal, but onActivityResult never checks requestCode.
        startActivityForResult(
            Intent(this, CreditCardInstallmentOptionsActivity::class.java),
            InstallmentEnum.REQUEST_INSTALLMENT.ordinal
        )
    }

    // Any result other than a back navigation is passed on to the caller and closes this screen.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != InstallmentEnum.BACK_AVAILABLE_DATE.ordinal && resultCode != InstallmentEnum.BACK_INSTALLMENT.ordinal) {
            // Returns this activity's own starting intent, not the child's data, so any extras
            // from the options screen are dropped.
            setResult(resultCode, intent)
            finish()
        }
    }
}
