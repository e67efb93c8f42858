/*
 * Shows the paging footer's state: a spinner while the next page loads, or an error message with
 * an icon that retries when tapped. updateLoadState switches the progress bar and the error group
 * according to the state. Both error views use this holder as their click listener, and it
 * forwards each click to the retry function given at creation.
 */
package br.com.daldadex.iti.mybusiness.presentation.statement.timeline

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView

import br.com.daldadex.iti.mybusiness.R
import br.com.daldadex.iti.mybusiness.domain.extensions.fromHtmlModeLegacy

import br.com.daldadex.iti.sdk.itiktxcore.extensions.getString

import com.elrerix.core.extensions.setVisible
import com.elrerix.ititextviewicon.ItiTextViewIcon

internal class TimelineLoadStateFooterViewHolder(view: View, private val retry: () -> Unit) : RecyclerView.ViewHolder(view), View.OnClickListener {

    companion object {

        fun create(parent: ViewGroup, retry: () -> Unit): TimelineLoadStateFooterViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.my_business_view_statements_timeline_load_satate_footer, parent, false)
            return TimelineLoadStateFooterViewHolder(view, retry)
        }
    }

    private val rootView = view
    private val progressBar: ProgressBar = view.findViewById(R.id.progressBar)
    private val errorGroup: Group = view.findViewById(R.id.vgItemError)
    private val errorMessage: AppCompatTextView = view.findViewById(R.id.tvErrorMessage)
    private val errorIcon: ItiTextViewIcon = view.findViewById(R.id.itvErrorIcon)

    fun updateLoadState(loadState: LoadState) {
        // Any other state, such as NotLoading, passes both checks and leaves visibility as it was.
        if (loadState is LoadState.Loading) {
            errorGroup.setVisible(false)
            progressBar.setVisible(true)
        }

        if (loadState is LoadState.Error) {
            errorGroup.setVisible(true)
            progressBar.setVisible(false)

            errorMessage.text = rootView.getString(R.string.my_business_statement_timeline_item_error).fromHtmlModeLegacy()
            // Both the message and the icon are tappable, so either one triggers a retry.
            errorMessage.setOnClickListener(this)
            errorIcon.setOnClickListener(this)
        }
    }

    override fun onClick(v: View?) {
        // The clicked view is ignored, so every click retries.
        retry()
    }
}
