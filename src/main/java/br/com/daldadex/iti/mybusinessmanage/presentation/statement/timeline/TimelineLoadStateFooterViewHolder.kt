/*
 * Draws the footer row for the paging load state. While loading it shows a spinner; on an error it
 * shows a message and a retry target. The message and the icon both use this holder as their click
 * listener, and a tap on either calls the retry lambda.
 */
package br.com.daldadex.iti.mybusinessmanage.presentation.statement.timeline

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.mybusinessmanage.R
import br.com.daldadex.iti.mybusinessmanage.domain.extensions.formatText
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getStringRes
import com.elrerix.core.extensions.setVisible
import com.elrerix.ititextviewicon.ItiTextViewIcon

class TimelineLoadStateFooterViewHolder(
    private val view: View,
    private val retry: () -> Unit
) : RecyclerView.ViewHolder(view), View.OnClickListener {

    private val progressBar: ProgressBar = view.findViewById(R.id.progressBar)
    private val errorGroup: Group = view.findViewById(R.id.vgItemError)
    private val errorMessage: AppCompatTextView = view.findViewById(R.id.tvErrorMessage)
    private val errorIcon: ItiTextViewIcon = view.findViewById(R.id.itvErrorIcon)


    fun bind(loadState: LoadState) {

        // States other than Loading and Error match neither branch, so the views keep their last
        // bound state.
        if (loadState is LoadState.Loading) {
            errorGroup.setVisible(false)
            progressBar.setVisible(true)
        }

        if (loadState is LoadState.Error) {
            errorGroup.setVisible(true)
            progressBar.setVisible(false)
            errorMessage.text = view.getStringRes(R.string.my_business_manage_statement_timeline_item_error).formatText()
            // Listeners are set again on every Error bind, and each call replaces the previous
            // listener.
            errorMessage.setOnClickListener(this)
            errorIcon.setOnClickListener(this)
        }
    }

    companion object {
        fun create(parent: ViewGroup, retry: () -> Unit): TimelineLoadStateFooterViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.my_business_manage_view_statements_timeline_load_satate_footer, parent, false)
            return TimelineLoadStateFooterViewHolder(view, retry)
        }
    }

    /**
     * The clicked view is ignored; any tap calls retry.
     */
    override fun onClick(view: View?) {
        retry()
    }
}
