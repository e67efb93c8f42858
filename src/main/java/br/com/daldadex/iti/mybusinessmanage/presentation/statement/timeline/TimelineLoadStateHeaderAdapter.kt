/*
 * Shows the refresh load state as a header row. Every bind passes the fixed isCharges flag to
 * bindLoadState; the flag is false unless the constructor sets it.
 */
package br.com.daldadex.iti.mybusinessmanage.presentation.statement.timeline

import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter

class TimelineLoadStateHeaderAdapter(
    private val isCharges: Boolean = false
) : LoadStateAdapter<TimelineLoadStateHeaderViewHolder>() {

    override fun onBindViewHolder(holder: TimelineLoadStateHeaderViewHolder, loadState: LoadState) {
        holder.bindLoadState(loadState, isCharges)
    }

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): TimelineLoadStateHeaderViewHolder {
        return TimelineLoadStateHeaderViewHolder.create(parent)
    }
}
