/*
 * Shows the installment options for a credit card. On creation it records a screen view,
 * subscribes to the view model's options state and asks it to load. Each state toggles the shimmer
 * placeholders, the list, the remainder text and the loading/error view. On success it fills the
 * remainder line and binds an adapter whose item click maps the tapped item, plus the whole
 * response, into a choice object. That choice opens the simulate screen; when that screen returns
 * with a code other than the two back codes, this screen passes the code on to its own caller and
 * closes.
 */
package com.daldadex.iti.features.creditcard.ui.views.installment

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
import com.daldadex.iti.core.extensions.setAccessibilityHeading
import com.daldadex.iti.core.observe
import com.daldadex.iti.features.creditcard.analytics.CreditCardAdobeTracker
import com.daldadex.iti.features.creditcard.data.model.InstallmentOptionsResponse
import com.daldadex.iti.features.creditcard.data.model.InstallmentsList
import com.daldadex.iti.features.creditcard.domain.mappers.InstallmentChoiceMapper
import com.daldadex.iti.features.creditcard.domain.model.InstallmentChoiceDTO
import com.daldadex.iti.features.creditcard.presentation.viewmodels.installment.CreditCardInstallmentOptionsViewModel
import com.daldadex.iti.features.creditcard.ui.adapters.InstallmentAvailableOptionsAdapter
import com.daldadex.iti.features.creditcard.ui.routers.CreditCardErrorRouter
import com.daldadex.iti.features.creditcard.ui.views.installment.enum_.InstallmentEnum
import com.elrerix.core.extensions.hide
import com.elrerix.core.extensions.setVisible
import com.elrerix.loadingerrorview.ItiLoadingErrorView
import com.daldadex.iti.features.creditcard.R

import javax.inject.Inject

class CreditCardInstallmentOptionsActivity :
    BaseCoreActivity(R.layout.activity_creditcard_installment_options, true) {

    @Inject
    lateinit var viewModel: CreditCardInstallmentOptionsViewModel

    @Inject
    lateinit var tracker: CreditCardAdobeTracker

    /**
     * Views are resolved lazily on first access, which happens only after super.onCreate has run.
     */
    private val errorLoadingView: ItiLoadingErrorView by lazy { findViewById(R.id.errorLoadingInstallmentOptions) }
    private val recyclerView: RecyclerView by lazy { findViewById(R.id.rvInstallmentOptions) }
    private val tvTitleInstallmentOptions: TextView by lazy { findViewById(R.id.tvTitleInstallmentOptions) }
    private val tvInstallmentRemainderInvoice: TextView by lazy { findViewById(R.id.tvInstallmentRemainderInvoice) }

    private val shimmerHeader: ShimmerFrameLayout by lazy { findViewById(R.id.shimmerInstallmentOptionsHeader) }
    private val shimmerRecyclerView: ShimmerFrameLayout by lazy { findViewById(R.id.shimmerInstallmentOptions) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        tracker.trackScreen()
        // Observers are attached before loadOptions so that the states it emits drive the views.
        initObservers()
        setupViews()

        viewModel.loadOptions()
    }

    private fun setupViews() {
        setErrorViewClick()
        setupAccessibility()
    }

    private fun setupAccessibility() {
        tvTitleInstallmentOptions.setAccessibilityHeading()
    }

    private fun setErrorViewClick() {
        // Retry reruns the same load, so its states flow through the same observer again.
        errorLoadingView.setRetry { viewModel.loadOptions() }
    }

    private fun initObservers() {
        viewModel.optionsStateLiveData.observe(this) {
            // StateError shows the error view through showLoading. StateNetworkError hides the
            // error view and routes to the connection error screen. Any other state is ignored.
            when (it) {
                is StateLoading -> {
                    setLoading(true)
                    setErrorVisible(false)
                }

                is StateError -> showLoading()
                is StateSuccess -> showSuccess(it.data)
                is StateNetworkError -> showError()
                else -> Unit
            }
        }
    }

    private fun showSuccess(response: InstallmentOptionsResponse) {
        setLoading(false)
        errorLoadingView.hide()
        showRemainder(response.remainingInvoiceAmount)
        initRecyclerViewAdapter(response)
    }

    /**
     * Swaps placeholders for content: true shows both shimmers and hides the list and remainder
     * text, false does the reverse. The error view is left untouched here.
     */
    private fun setLoading(loading: Boolean) {
        shimmerRecyclerView.setVisible(loading)
        shimmerHeader.setVisible(loading)

        recyclerView.setVisible(!loading)
        tvInstallmentRemainderInvoice.setVisible(!loading)
    }

    /**
     * Hides all four views, whereas setLoading(false) would reveal the list and remainder text.
     */
    private fun hideLoadingViews() {
        shimmerRecyclerView.hide()
        shimmerHeader.hide()
        recyclerView.hide()
        tvInstallmentRemainderInvoice.hide()
    }

    private fun showRemainder(remainder: String) {
        tvInstallmentRemainderInvoice.text = getString(R.string.credit_card_installment_remainder_invoice, remainder)
    }

    /**
     * The click lambda captures the whole response, so the mapper gets both the tapped item and
     * its response.
     */
    private fun initRecyclerViewAdapter(response: InstallmentOptionsResponse) {
        recyclerView.adapter = InstallmentAvailableOptionsAdapter(
            response.installments
        ) { selectInstallment(it, response) }
    }

    private fun selectInstallment(list: InstallmentsList, response: InstallmentOptionsResponse) =
        openSimulate(InstallmentChoiceMapper.toInstallmentChoice(list, response))

    private fun openSimulate(dto: InstallmentChoiceDTO) {
        // The request code is the enum ordinal, so reordering InstallmentEnum changes the number
        // sent.
        startActivityForResult(
            Intent(this, CreditCardInstallmentSimulateActivity::class.java).apply {
                putExtra("ARGS_INSTALLMENT_CHOICE", dto)
            },
            InstallmentEnum.REQUEST_INSTALLMENT.ordinal
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Result codes are compared with enum ordinals regardless of requestCode. For either back
        // code this screen stays open with its current list.
        if (resultCode == InstallmentEnum.BACK_AVAILABLE_OPTIONS.ordinal || resultCode == InstallmentEnum.BACK_INSTALLMENT.ordinal) {
            return
        }

        // The result data forwarded is this screen's own launching intent, not the data returned
        // by the simulate screen.
        setResult(resultCode, intent)
        finish()
    }

    private fun showError() {
        hideLoadingViews()
        setErrorVisible(false)
        CreditCardErrorRouter.showConnectionError(
            this,
            tracker
        )
    }

    private fun showLoading() {
        hideLoadingViews()
        setErrorVisible(true)
    }

    private fun setErrorVisible(visible: Boolean) {
        errorLoadingView.setVisible(visible)
    }

    companion object

}
