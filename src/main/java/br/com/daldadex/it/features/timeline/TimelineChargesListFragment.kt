/*
 * Shows the open charges under year headers and opens a tapped charge's details. Each list from
 * the view model becomes one section per row, with a flag marking the start of a new year. The
 * sections go into a single-page PagedList over an in-memory data source, which is submitted to
 * the adapter. retry replays the current list the same way.
 */
package br.com.daldadex.it.features.timeline

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.paging.PagedList
import androidx.paging.PositionalDataSource
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.it.R
import br.com.daldadex.it.base.BaseFragment
import br.com.daldadex.it.model.presentation.timeline.TimelineItem
import br.com.daldadex.it.model.presentation.timeline.TimelineItemSection
import com.daldadex.iti.core.router.TimelineModularizationRouter
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * A page of the open charges (TimelineOpenChargesActivity): the view model's rows under their
 * years; a row opens its details through the timeline router.
 */
class TimelineChargesListFragment : BaseFragment() {

    @Inject
    lateinit var viewModel: TimelineViewModel

    @Inject
    lateinit var timelineRouter: TimelineModularizationRouter

    private val chargesAdapter = TimelineChargesAdapter(this)

    /**
     * Injection runs before super.onAttach, so both fields are set before any later lifecycle step
     * uses them.
     */
    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_timeline_charges_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.rvTimelineCharges).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = chargesAdapter
        }
        viewModel.timelineItems.observe(viewLifecycleOwner) { showItems(it) }
    }

    private fun showItems(items: List<TimelineItem>) {
        val sections = items.mapIndexed { index, item ->
            val year = item.getTimelineItemVO().timestamp.orEmpty().take(4)
            val previousYear = items.getOrNull(index - 1)?.getTimelineItemVO()?.timestamp.orEmpty().take(4)
            // A header goes on the first row and wherever the year differs from the row above;
            // years A, A, B give true, false, true.
            TimelineItemSection(item, year, index == 0 || year != previousYear)
        }
        // The page size is the whole list, so one page holds every row; the max with 1 keeps the
        // size valid for an empty list.
        val config = PagedList.Config.Builder().setPageSize(maxOf(sections.size, 1)).setEnablePlaceholders(false).build()
        @Suppress("DEPRECATION")
        val pagedList = PagedList.Builder(SectionsSource(sections), config)
            .setNotifyExecutor(ContextCompat.getMainExecutor(requireContext()))
            .setFetchExecutor { it.run() }
            .build()
        chargesAdapter.submitList(pagedList)
    }

    /** Shows the rows again (the error row's try-again). */
    fun retry() {
        // Nothing is shown again while the view model has no list yet.
        viewModel.timelineItems.value?.let { showItems(it) }
    }

    /** Opens the details of [item] (the router picks the screen for its kind). */
    fun openTimelineItem(item: TimelineItem?) {
        item ?: return
        startActivity(timelineRouter.getTimelineDetailsIntent(requireContext(), item))
    }

    private class SectionsSource(private val sections: List<TimelineItemSection>) : PositionalDataSource<TimelineItemSection>() {
        /**
         * Hands over every section at position 0, with the list size as the total.
         */
        override fun loadInitial(params: LoadInitialParams, callback: LoadInitialCallback<TimelineItemSection>) =
            callback.onResult(sections, 0, sections.size)

        override fun loadRange(params: LoadRangeParams, callback: LoadRangeCallback<TimelineItemSection>) =
            callback.onResult(sections.drop(params.startPosition).take(params.loadSize))
    }
}
