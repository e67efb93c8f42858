/*
 * Shows one ownership's limit options as a tappable list, and routes to the change screen or to an
 * error screen. On view creation it keeps the root view, wires the header's back button and
 * observes LimitsCardsViewModel's state on the view lifecycle. It then asks the view model to load
 * the ownership from its navigation arguments. Loading shows the progress bar, success fills the
 * header and the list, and each error state navigates away.
 */
package br.com.daldadex.iti.limits.presentation.poc

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.limits.R
import br.com.daldadex.iti.limits.domain.model.LimitCardsScreenBO
import br.com.daldadex.iti.limits.domain.model.OptionBO
import br.com.daldadex.iti.limits.extensions.navigateSafe
import br.com.daldadex.iti.limits.presentation.LimitsComponent
import br.com.daldadex.iti.limits.presentation.LimitsFragment
import br.com.daldadex.iti.sdk.itiktxcore.extensions.formatCurrency
import com.daldadex.ids.components.IdsActionDataItem
import com.daldadex.ids.components.IdsActionListAdapter
import com.daldadex.ids.components.model.DataItemView
import com.daldadex.ids.components.model.None
import com.daldadex.ids.components.navigationHeader.IdsNavigationHeader
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The ownership list: loads the limit cards of its ownership and lists their limits; a tap opens the change of
 * that limit.
 */
class LimitsShimmerFragment : LimitsFragment(R.layout.fragment_limits_shimmer), LimitsComponent {

    /**
     * Set in onViewCreated; the view getters below read it, so using them before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var rootView: View
    private val viewModel: LimitsCardsViewModel by viewModel()
    private val args: LimitsShimmerFragmentArgs by navArgs()

    /**
     * These look the view up on every access instead of caching it, so each call searches the
     * current root view.
     */
    private val header: IdsNavigationHeader get() = rootView.findViewById(R.id.nh_limits_shimmer)
    private val progress: ProgressBar get() = rootView.findViewById(R.id.pb_limits_shimmer)
    private val rvOptions: RecyclerView get() = rootView.findViewById(R.id.rv_limits_shimmer)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rootView = view
        header.setOnBackClick { handleBack() }
        observeState()
        // Runs on every view creation, so coming back to this screen with a new view loads the
        // cards again.
        viewModel.loadData(args.ownership)
    }

    override fun onFocusRequested() {
        header.updateAccessibilityOrder()
    }

    private fun observeState() {
        // ErrorRetry opens the generic error, whose try again comes back here and loads again; ErrorNotRetry
        // opens the unexpected error.
        viewModel.state().observe(viewLifecycleOwner) { state ->
            when (state) {
                is LimitCardsDataState.Loading -> showLoading()
                is LimitCardsDataState.Success -> showCards(state.bo)
                is LimitCardsDataState.ErrorRetry -> navigateSafe(LimitsShimmerFragmentDirections.callErrorGeneric())
                is LimitCardsDataState.ErrorNotRetry -> navigateSafe(LimitsShimmerFragmentDirections.callErrorUnexpected())
            }
        }
    }

    /**
     * Hides the list while the progress bar shows; showCards swaps both back.
     */
    private fun showLoading() {
        progress.visibility = View.VISIBLE
        rvOptions.visibility = View.GONE
    }

    /**
     * A new layout manager and adapter are built on each success. The tap callback gets the item's
     * index, which points back into bo.options because map keeps the list's order: the third row
     * opens bo.options[2].
     */
    private fun showCards(bo: LimitCardsScreenBO) {
        progress.visibility = View.GONE
        rvOptions.visibility = View.VISIBLE
        header.setTitleLarge(bo.description)
        header.setTitleSmall(bo.title)
        rvOptions.layoutManager = LinearLayoutManager(requireActivity())
        rvOptions.adapter = IdsActionListAdapter(
            dataItem = bo.options.map { createDataItem(it) },
            iconResource = null,
        ) { _, index ->
            navigateToChangeLimit(bo.options[index])
        }
    }

    // The name, then the period's time range and the current limit.
    private fun createDataItem(option: OptionBO) = object : IdsActionDataItem {
        override fun getDataItemView(): DataItemView = None(
            label = option.name,
            subText = getString(R.string.limits_cards_option_values, option.timeRange, option.values.current.formatCurrency()),
        )
    }

    private fun navigateToChangeLimit(option: OptionBO) {
        // Uses this screen's own ownership argument, so the change screen gets the ownership the
        // cards were loaded for.
        navigateSafe(LimitsShimmerFragmentDirections.callLimitsChangeLimitFragment(option, args.ownership))
    }
}
