/*
 * Shows the append load state as footer rows. Every holder receives the same retry lambda; the
 * fragment passes salesAdapter.retry().
 */
package br.com.daldadex.iti.mybusinessmanage.presentation.statement.timeline

import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter

class TimelineLoadStateFooterAdapter(
    private val retry: () -> Unit
) : LoadStateAdapter<TimelineLoadStateFooterViewHolder>() {

    override fun onBindViewHolder(holder: TimelineLoadStateFooterViewHolder, loadState: LoadState) {
        holder.bind(loadState)
    }

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): TimelineLoadStateFooterViewHolder {
        return TimelineLoadStateFooterViewHolder.create(parent, retry)
    }
}
