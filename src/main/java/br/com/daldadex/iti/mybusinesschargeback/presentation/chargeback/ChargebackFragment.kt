/*
 * Shows the paged chargebacks list with load-state header and footer rows. It collects the view
 * model's state and hands each PagingData to the adapter. It asks for the first load only once per
 * fragment instance, and a tap navigates to the detail with the item's id.
 */
package br.com.daldadex.iti.mybusinesschargeback.presentation.chargeback

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.mybusinesschargeback.R
import br.com.daldadex.iti.mybusinesschargeback.di.MyBusinessChargebackKoinComponent
import br.com.daldadex.iti.mybusinesschargeback.presentation.chargeback.detail.ChargeBackDetailFragmentArgs
import br.com.daldadex.iti.mybusinesschargeback.presentation.extensions.launchOnLifecycle
import br.com.daldadex.iti.mybusinesschargeback.presentation.extensions.navigateBack
import br.com.daldadex.iti.mybusinesschargeback.presentation.extensions.setupTitleBar
import br.com.daldadex.iti.mybusinesschargeback.presentation.help.showHelpBottomSheet
import br.com.daldadex.iti.mybusinesschargeback.presentation.statement.timeline.TimelineLoadStateFooterAdapter
import br.com.daldadex.iti.mybusinesschargeback.presentation.statement.timeline.TimelineLoadStateHeaderAdapter
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import org.koin.androidx.viewmodel.ext.android.viewModel

/** The chargebacks list: an item opens its detail. */
class ChargebackFragment : Fragment(R.layout.my_business_chargeback_fragment_chargebacks), MyBusinessChargebackKoinComponent {

    /**
     * Resolved through Koin and kept in the fragment's ViewModelStore, so it outlives view
     * recreation.
     */
    private val viewModel: ChargebackViewModel by viewModel()

    /**
     * Lives on the fragment instance, not the view; returning from the back stack keeps it true
     * and skips a reload, while a new fragment instance loads again.
     */
    private var chargebacksLoaded = false

    /**
     * The adapter is created with the fragment and reused by each new view; the click hands the
     * chargeback id to the detail destination's arguments.
     */
    private val adapter = ChargebackAdapter { chargebackId ->
        findNavController().navigate(
            R.id.from_chargeback_to_chargeback_details,
            ChargeBackDetailFragmentArgs(chargebackId = chargebackId).toBundle()
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments are the title, the back action and the help action.
        setupTitleBar(getString(R.string.my_business_chargeback_list_title), { navigateBack() }, { showHelpBottomSheet() })
        // The footer's retry asks the paging adapter to retry the failed load; the header is built
        // for charges.
        view.findViewById<RecyclerView>(R.id.rvChargebacks).adapter = adapter.withLoadStateHeaderAndFooter(
            TimelineLoadStateHeaderAdapter(charges = true),
            TimelineLoadStateFooterAdapter { adapter.retry() }
        )
        // Collection is tied to the lifecycle through launchOnLifecycle; Loading submits empty
        // paging data so the list clears.
        launchOnLifecycle {
            viewModel.state.collect {
                when (it) {
                    is ChargebackUIState.Loading -> adapter.submitData(it.pagingDataEmpty)
                    is ChargebackUIState.Success -> adapter.submitData(it.pagingData)
                }
            }
        }
        // The flag is set before the call, so this block runs only once for this instance.
        if (!chargebacksLoaded) {
            chargebacksLoaded = true
            viewModel.loadChargebacks()
        }
    }

    /**
     * Wraps the paged list and keeps the click callback.
     */
    private class ChargebackAdapter(private val onClick: (String) -> Unit) :
        PagingDataAdapter<ChargebackUIModel, ChargebackViewHolder>(DIFF) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ChargebackViewHolder.create(parent)

        /**
         * Only ChargebackItem entries are bound; any other model, or a null placeholder, leaves
         * the holder as it was created.
         */
        override fun onBindViewHolder(holder: ChargebackViewHolder, position: Int) {
            (getItem(position) as? ChargebackUIModel.ChargebackItem)?.let { holder.bind(it.item, onClick) }
        }
    }

    private companion object {
        /**
         * Shared by every adapter instance.
         */
        val DIFF = object : DiffUtil.ItemCallback<ChargebackUIModel>() {
            // Items are matched by full equality, so an item whose data changes counts as removed
            // and inserted, not as updated.
            override fun areItemsTheSame(oldItem: ChargebackUIModel, newItem: ChargebackUIModel) = oldItem == newItem
            override fun areContentsTheSame(oldItem: ChargebackUIModel, newItem: ChargebackUIModel) = oldItem == newItem
        }
    }
}
