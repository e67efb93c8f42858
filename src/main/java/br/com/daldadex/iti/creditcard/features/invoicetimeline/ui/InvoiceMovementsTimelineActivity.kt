/*
 * Wires the movements screen: it tracks the view, sets up the header, and feeds the paged timeline
 * widget from two ViewModel streams, the item pages and the load state. The state chooses between
 * the shimmer and the list. It also sets whether the list's footer shows loading, an error with
 * retry, or done.
 */
package br.com.daldadex.iti.creditcard.features.invoicetimeline.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import br.com.daldadex.iti.creditcard.R
import br.com.daldadex.iti.creditcard.common.ui.BaseActivity
import br.com.daldadex.iti.creditcard.databinding.ActivityInvoiceMovementsTimelineBinding
import br.com.daldadex.iti.creditcard.features.invoicetimeline.presentation.InvoiceTimelineViewModel
import br.com.daldadex.iti.creditcard.features.invoicetimeline.remote.datasource.DataSourceState
import br.com.daldadex.iti.creditcard.features.invoicetimeline.tracker.InvoiceTimelineTracker
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.inject

/** The card's movements, page by page, grouped by the server's group names. */
class InvoiceMovementsTimelineActivity : BaseActivity() {

    private val viewModel: InvoiceTimelineViewModel by viewModel()
    private val tracker: InvoiceTimelineTracker by inject()

    private val binding by lazy { ActivityInvoiceMovementsTimelineBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        tracker.trackScreen()
        binding.headerView.setTitle(getString(R.string.invoice_timeline_title))
        binding.headerView.setOnIconLeftClickListener { onBackPressed() }
        // Retry goes through the ViewModel to the factory, which forwards it only to the data
        // source it created most recently.
        binding.pagedTimeline.setRetryAction { viewModel.retry() }
        viewModel.getState().observe(this, ::renderState)
        viewModel.timeline.observe(this) { binding.pagedTimeline.setItems(it) }
    }

    private fun renderState(state: DataSourceState) {
        // Only INITIAL_LOADING hides the list behind the shimmer; every other state, the errors
        // included, shows the list.
        val initialLoading = state == DataSourceState.INITIAL_LOADING
        binding.shimmerLayout.visibility = if (initialLoading) View.VISIBLE else View.GONE
        binding.pagedTimeline.visibility = if (initialLoading) View.GONE else View.VISIBLE
        // INITIAL_LOADING, INITIAL_DONE and DONE all fall through to the done state.
        when (state) {
            DataSourceState.LOADING -> binding.pagedTimeline.setLoadingState()
            DataSourceState.INITIAL_ERROR, DataSourceState.ERROR -> binding.pagedTimeline.setErrorState()
            else -> binding.pagedTimeline.setDoneState()
        }
    }

    companion object {
        /**
         * Takes no extras; the screen loads all of its data itself.
         */
        fun createIntent(context: Context): Intent = Intent(context, InvoiceMovementsTimelineActivity::class.java)
    }
}
