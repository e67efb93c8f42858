/*
 * Draws the footer row of a paged timeline list from the Paging load state. While loading it shows
 * a progress bar; on error it shows an error block whose retry button calls the listener
 * registered through setErrorListener. onBindViewHolder hands each state to the bind extension,
 * which picks the view state and passes the listener held at that moment to the holder. Set the
 * listener before any bind, because the retry click uses the value captured when the error state
 * was bound.
 */
package br.com.daldadex.iti.openfinancecentral.presentation.components.adapter.timelineevents

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.openfinancecentral.R
import br.com.daldadex.iti.openfinancecentral.presentation.components.adapter.viewholder.timelineevents.OnItemTimeLineEventsErrorListener
import br.com.daldadex.iti.sdk.itiktxcore.extensions.hide
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setDebouncedClickListener
import br.com.daldadex.iti.sdk.itiktxcore.extensions.show

class TimeLineFooterAdapter : LoadStateAdapter<TimeLineFooterAdapter.LoadStateViewHolder>() {

    /**
     * Stays null until setErrorListener runs; while it is null the retry click runs but calls
     * nothing.
     */
    private var errorListener: OnItemTimeLineEventsErrorListener? = null

    fun setErrorListener(listener: OnItemTimeLineEventsErrorListener) {
        this.errorListener = listener
    }

    override fun onBindViewHolder(holder: LoadStateViewHolder, loadState: LoadState) {
        holder.bind(loadState)
    }

    fun LoadStateViewHolder.bind(loadState: LoadState) {
        when (loadState) {
            // Loading and Error each get a view; any other state, such as NotLoading, hides the
            // whole item view.
            LoadState.Loading -> this.showState(loading = true, listener = errorListener)
            is LoadState.Error -> this.showState(error = true, listener = errorListener)
            else -> this.itemView.hide()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): LoadStateViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.opfc_timeline_load_state_item, parent, false)
        return LoadStateViewHolder(view)
    }

    class LoadStateViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Each view is looked up on first use and then cached. The progress bar and error block
         * are searched inside the included paging layout, and the retry button from the item root.
         */
        private val opfcIncludeStatePaging: ConstraintLayout by lazy {
            itemView.findViewById(R.id.opfc_include_state_paging)
        }

        private val timeLineLoadingView: ProgressBar by lazy {
            opfcIncludeStatePaging.findViewById(R.id.opfc_time_line_loading_item)
        }

        private val opfcClLoadingError: ConstraintLayout by lazy {
            opfcIncludeStatePaging.findViewById(R.id.opfc_cl_loading_error)
        }

        private val opfcErrorRetryBtn: Button by lazy {
            itemView.findViewById(R.id.opfc_error_retry_btn)
        }

        fun showState(
            loading: Boolean = false,
            error: Boolean = false,
            listener: OnItemTimeLineEventsErrorListener?
        ) {
            // Loading wins if both flags are true; with neither flag set, no view changes.
            when {
                loading -> {
                    timeLineLoadingView.show()
                    opfcClLoadingError.hide()
                }
                error -> {
                    timeLineLoadingView.hide()
                    opfcClLoadingError.show()
                    opfcErrorRetryBtn.setDebouncedClickListener {
                        listener?.onRetryClick()
                    }
                }
            }
        }
    }
}
