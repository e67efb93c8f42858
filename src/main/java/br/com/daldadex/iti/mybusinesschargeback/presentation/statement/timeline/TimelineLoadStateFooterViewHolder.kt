/*
 * Footer row for a paged timeline. create inflates the footer layout, and the fields look up its
 * views once. showState then switches between a progress bar for Loading and an error group for
 * Error. In the Error case, the message text and the error icon both send clicks to onClick, which
 * calls the retry function given at construction.
 */
package br.com.daldadex.iti.mybusinesschargeback.presentation.statement.timeline

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.mybusinesschargeback.R
import br.com.daldadex.iti.mybusinesschargeback.domain.extensions.toStyledText
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getString
import com.elrerix.core.extensions.setVisible
import com.elrerix.ititextviewicon.ItiTextViewIcon

class TimelineLoadStateFooterViewHolder(
    private val view: View,
    private val retry: () -> Unit,
) : RecyclerView.ViewHolder(view), View.OnClickListener {

    companion object {

        /**
         * attachToRoot is false because RecyclerView adds the row to its parent itself.
         */
        fun create(parent: ViewGroup, retry: () -> Unit): TimelineLoadStateFooterViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.my_business_chargeback_view_statements_timeline_load_satate_footer, parent, false)
            return TimelineLoadStateFooterViewHolder(view, retry)
        }
    }

    private val progressBar: ProgressBar = view.findViewById(R.id.progressBar)
    private val errorGroup: Group = view.findViewById(R.id.vgItemError)
    private val errorMessage: AppCompatTextView = view.findViewById(R.id.tvErrorMessage)
    private val errorIcon: ItiTextViewIcon = view.findViewById(R.id.itvErrorIcon)

    /**
     * Only Loading and Error change the views. A NotLoading state leaves whatever visibility the
     * previous bind set.
     */
    fun showState(loadState: LoadState) {
        if (loadState is LoadState.Loading) {
            errorGroup.setVisible(false)
            progressBar.setVisible(true)
        }

        if (loadState is LoadState.Error) {
            errorGroup.setVisible(true)
            progressBar.setVisible(false)
            errorMessage.text = view.getString(R.string.my_business_chargeback_statement_timeline_item_error).toStyledText()
            // The text and the icon are both clickable, so tapping either one retries. These
            // listeners are set on each Error bind and are not removed when a later bind shows
            // Loading.
            errorMessage.setOnClickListener(this)
            errorIcon.setOnClickListener(this)
        }
    }

    override fun onClick(view: View) {
        retry()
    }
}
