/*
 * Binds a timeline date header. The formatted occurrence becomes the title, and the formatted
 * description is shown only when it is not empty. The row is marked as an accessibility heading
 * with a spoken label. bind must set the title before the accessibility step, because the label
 * reads the title view's text.
 */
package br.com.daldadex.iti.mybusinessmanage.presentation.statement.timeline

import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.mybusinessmanage.R
import br.com.daldadex.iti.mybusinessmanage.data.extensions.formatDate
import br.com.daldadex.iti.mybusinessmanage.data.model.StatementSaleHeaderVO
import br.com.daldadex.iti.mybusinessmanage.domain.extensions.formatText
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setAccessibilityHeading
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setVisible

class TimelineHeaderViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

    private val titleView: AppCompatTextView = view.findViewById(R.id.tvItemTitle)
    private val descriptionView: AppCompatTextView = view.findViewById(R.id.tvItemDescription)

    fun bind(header: StatementSaleHeaderVO, isCharges: Boolean) {
        // A null occurrence or description becomes an empty string before formatting.
        setTitle(header.paymentOccurrence.orEmpty().formatDate())
        setDescription(header.description.orEmpty().formatText())
        setHeaderAccessibility(isCharges)
    }

    private fun setTitle(title: String) {
        titleView.text = title
    }

    private fun setDescription(description: Spanned) {
        descriptionView.text = description
        // An empty description hides its view, so the header shows only the date.
        descriptionView.setVisible(description.isNotEmpty())
    }

    private fun setHeaderAccessibility(isCharges: Boolean) {
        view.setAccessibilityHeading()
        // The label is the chosen string resource with the title text as its argument.
        view.contentDescription = view.resources.getString(
            getHeaderStringRes(isCharges),
            titleView.text
        )
    }

    /**
     * Charges lists and statement lists get different header label strings.
     */
    private fun getHeaderStringRes(isCharges: Boolean) = if (isCharges) {
        R.string.my_business_manage_charges_timeline_list_item_header
    } else {
        R.string.my_business_manage_statement_timeline_list_item_header
    }

    companion object {
        fun create(parent: ViewGroup): TimelineHeaderViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.my_business_manage_view_statements_timeline_header, parent, false)
            return TimelineHeaderViewHolder(view)
        }
    }
}
