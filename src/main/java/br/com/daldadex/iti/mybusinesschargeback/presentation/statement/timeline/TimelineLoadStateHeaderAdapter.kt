/*
 * Paging header adapter that shows a shimmer placeholder while loading. Its charges flag, false by
 * default, is passed to every bind to choose the end-of-loading accessibility text: charges or
 * sales.
 */
package br.com.daldadex.iti.mybusinesschargeback.presentation.statement.timeline

import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter

class TimelineLoadStateHeaderAdapter(
    private val charges: Boolean = false,
) : LoadStateAdapter<TimelineLoadStateHeaderViewHolder>() {

    override fun onBindViewHolder(holder: TimelineLoadStateHeaderViewHolder, loadState: LoadState) {
        holder.updateState(loadState, charges)
    }

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): TimelineLoadStateHeaderViewHolder {
        return TimelineLoadStateHeaderViewHolder.create(parent)
    }
}
