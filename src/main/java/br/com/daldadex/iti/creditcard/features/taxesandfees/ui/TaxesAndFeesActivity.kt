/*
 * Shows the card's taxes-and-fees list. On creation it logs a view, then collects the view model's
 * state and swaps a shimmer placeholder for the list on success. On error it logs a generic error
 * and opens the amount screen from the routes with code 97. When that screen returns result code
 * 97, the view model reloads; otherwise the activity finishes.
 */
package br.com.daldadex.iti.creditcard.features.taxesandfees.ui

import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import br.com.daldadex.iti.creditcard.R
import br.com.daldadex.iti.creditcard.common.ui.BaseActivity
import br.com.daldadex.iti.creditcard.databinding.CreditcardActivityTaxesandfeesBinding
import br.com.daldadex.iti.creditcard.features.taxesandfees.presentation.TaxesAndFeesViewModel
import br.com.daldadex.iti.creditcard.features.taxesandfees.presentation.TaxesAndFeesViewState
import br.com.daldadex.iti.creditcard.features.taxesandfees.presentation.model.TaxesAndFeesVO
import br.com.daldadex.iti.creditcard.features.taxesandfees.tracker.TaxesAndFeesTracker
import br.com.daldadex.iti.creditcard.features.taxesandfees.ui.adapter.TaxesAndFeesAdapter
import br.com.daldadex.iti.creditcard.routes.CreditCardExternalRoutes
import com.daldadex.iti.core.extensions.rotateText
import kotlinx.coroutines.flow.collect
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.inject

class TaxesAndFeesActivity : BaseActivity(R.id.title) {

    /**
     * Inflating the binding also sets it as the content view, so the first access installs the
     * layout and must come after super.onCreate.
     */
    val binding: CreditcardActivityTaxesandfeesBinding by lazy {
        CreditcardActivityTaxesandfeesBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    private val viewModel by viewModel<TaxesAndFeesViewModel>()
    private val routes: CreditCardExternalRoutes by inject()
    private val tracker: TaxesAndFeesTracker by inject()

    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == 97) {
            viewModel.reload()
        } else {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        tracker.trackView()
        observeState()

        setupListeners()

        binding.title.rotateText()
    }

    private fun setupListeners() {
        binding.closeButton.setOnClickListener { onBackPressed() }
    }

    /**
     * launchWhenCreated ties collection to the lifecycle scope, so it stops when the activity is
     * destroyed; each new state replaces what is on screen.
     */
    private fun observeState() = lifecycleScope.launchWhenCreated {
        viewModel.state.collect { state ->
            when (state) {
                TaxesAndFeesViewState.OnError -> closeWithResult()
                TaxesAndFeesViewState.OnLoading -> showLoading()
                is TaxesAndFeesViewState.OnSuccess -> showTaxes(state.taxes)
            }
        }
    }

    private fun showTaxes(taxes: List<TaxesAndFeesVO>) = binding.apply {
        feesRecycler.adapter = TaxesAndFeesAdapter(taxes)
        feesRecycler.visibility = View.VISIBLE
        shimmerLayout.visibility = View.GONE
    }

    private fun closeWithResult() {
        tracker.trackGenericError()
        resultLauncher.launch(routes.getAmountIntent(this@TaxesAndFeesActivity, 97))
    }

    /**
     * The inverse of showTaxes, so a reload after an error shows the placeholder again until new
     * taxes arrive.
     */
    private fun showLoading() = binding.apply {
        feesRecycler.visibility = View.GONE
        shimmerLayout.visibility = View.VISIBLE
    }

    companion object
}
