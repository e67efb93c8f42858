/*
 * Paging footer adapter that shows a loading or error row below the list. It hands the same retry
 * callback to each footer view holder it creates and forwards every load state to showState.
 */
package br.com.daldadex.iti.mybusinesschargeback.presentation.statement.timeline

import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter

class TimelineLoadStateFooterAdapter(
    private val retry: () -> Unit,
) : LoadStateAdapter<TimelineLoadStateFooterViewHolder>() {

    override fun onBindViewHolder(holder: TimelineLoadStateFooterViewHolder, loadState: LoadState) {
        holder.showState(loadState)
    }

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): TimelineLoadStateFooterViewHolder {
        return TimelineLoadStateFooterViewHolder.create(parent, retry)
    }
}
