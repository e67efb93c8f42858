/*
 * Shows a screen listing card fees and rates, fetched through a view model and drawn in a list. On
 * creation it tracks a screen view, colors the status bar, wires the header back button, starts
 * collecting view model state and asks the view model to load fees. Each emitted state switches
 * between the loading placeholder, the fee list, or a network or generic error screen. Error
 * screens offer a retry that repeats the load, and their other action closes the screen.
 */
package br.com.daldadex.iti.creditcard.features.paymentflow.payment.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import br.com.daldadex.iti.creditcard.R
import br.com.daldadex.iti.creditcard.common.ui.BaseActivity
import br.com.daldadex.iti.creditcard.common.utils.ScreenError
import br.com.daldadex.iti.creditcard.common.utils.setStatusBarColor
import br.com.daldadex.iti.creditcard.databinding.ActivityPaymentTaxesandfeesBinding
import br.com.daldadex.iti.creditcard.features.paymentflow.payment.presentation.PaymentTaxesAndFeesViewModel
import br.com.daldadex.iti.creditcard.features.paymentflow.payment.presentation.PaymentTaxesAndFeesViewState
import br.com.daldadex.iti.creditcard.features.paymentflow.payment.presentation.mapper.PaymentFeesViewMapper
import br.com.daldadex.iti.creditcard.features.paymentflow.payment.remote.model.RatesResponse
import br.com.daldadex.iti.creditcard.features.paymentflow.payment.tracker.PaymentTracker
import br.com.daldadex.iti.creditcard.features.paymentflow.payment.ui.adapters.PaymentTaxesAndFeesAdapter
import com.daldadex.ids.components.extension.gone
import com.daldadex.ids.components.extension.visible
import kotlinx.coroutines.flow.collect
import org.koin.android.ext.android.get

class PaymentTaxesAndFeesActivity : BaseActivity() {

    /**
     * Resolved from Koin on first use and then kept for the life of the activity.
     */
    private val trackerLazy =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            get<PaymentTracker>()
        }

    private val viewModelLazy =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            get<PaymentTaxesAndFeesViewModel>()
        }

    private val tracker: PaymentTracker by trackerLazy

    private val viewModel: PaymentTaxesAndFeesViewModel by viewModelLazy

    // First access inflates the layout and sets it as the content view
    private val bindingLazy = lazy {
        val inflatedBinding = ActivityPaymentTaxesandfeesBinding.inflate(layoutInflater)
        setContentView(inflatedBinding.root)
        inflatedBinding
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        tracker.trackScreenView()
        setStatusBarColor(this, R.attr.ids_color_bg_base, true)

        // setupBackClick is the first code to read binding, so this call is what inflates the
        // layout and sets the content view.
        setupBackClick()
        findRoot()
        loadFees()
    }

    private fun loadFees() {
        viewModel.loadInformationFees()
    }

    private fun setupBackClick() {
        binding.headerPaymentTaxesAndFees.setOnBackClick {
            onBackClick(it)
        }
    }

    private fun onBackClick(view: View) {
        tracker.trackBackClick()
        finish()
    }

    val binding by bindingLazy

    private fun findRoot() {
        // The collector runs inside lifecycleScope, so it is cancelled when the activity is
        // destroyed.
        lifecycleScope.launchWhenCreated {
            viewModel.state.collect { viewState ->
                when (viewState) {
                    is PaymentTaxesAndFeesViewState.OnLoading -> applyLoading(true)
                    is PaymentTaxesAndFeesViewState.OnSuccess -> showFees(viewState.response)
                    is PaymentTaxesAndFeesViewState.OnNetworkError -> showNetworkError()
                    is PaymentTaxesAndFeesViewState.OnError -> showError()
                }
            }
        }
    }

    private fun showFees(response: RatesResponse) {
        applyLoading(false)
        // Each success builds a new adapter from cardFeesCategoryRates, so the list from a retry
        // replaces any earlier list.
        val adapterList = PaymentFeesViewMapper.mapFeeCategories(response.cardFeesCategoryRates)
        binding.rvFeesList.adapter = PaymentTaxesAndFeesAdapter(adapterList)
    }

    /**
     * The list and the placeholder always have opposite visibility. Every state other than loading
     * calls this with false before it does its own work.
     */
    private fun applyLoading(loading: Boolean) {
        if (loading) {
            binding.rvFeesList.gone()
            binding.smPaymentTaxesFees.root.visible()
        } else {
            binding.rvFeesList.visible()
            binding.smPaymentTaxesFees.root.gone()
        }
    }

    private fun showError() {
        applyLoading(false)
        tracker.trackError()
        // The retry lambda calls loadFees again, and its results arrive through the collector
        // started in findRoot. The second lambda leaves the screen.
        ScreenError.showGenericError(
            this,
            this,
            { loadFees() },
            { onBackPressed() },
        )
    }

    private fun showNetworkError() {
        applyLoading(false)
        tracker.trackNetworkError()
        ScreenError.showNetworkError(
            this,
            this,
            { loadFees() },
            { onBackPressed() },
        )
    }

    companion object {
        /**
         * The intent carries no extras, because the screen loads all of its data itself.
         */
        fun createIntent(context: Context) =
            Intent(context, PaymentTaxesAndFeesActivity::class.java)
    }
}
