/*
 * Binds a timeline date header by formatting the date as the title, rendering the HTML
 * description, and building an accessibility description for the whole row. bind must set the
 * title before it calls updateContentDescription, because that method reads the title back from
 * titleView as its format argument.
 */
package br.com.daldadex.iti.mybusiness.presentation.statement.timeline

import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import br.com.daldadex.iti.mybusiness.R
import br.com.daldadex.iti.mybusiness.data.extensions.toDisplayDate
import br.com.daldadex.iti.mybusiness.data.model.StatementSaleHeaderVO
import br.com.daldadex.iti.mybusiness.domain.extensions.fromHtmlModeCompact
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setAccessibilityHeading
import br.com.daldadex.iti.sdk.itiktxcore.extensions.visible

internal class TimelineHeaderViewHolder(
    view: View
) : RecyclerView.ViewHolder(view) {

    companion object {
        fun create(parent: ViewGroup) = TimelineHeaderViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.my_business_view_statements_timeline_header, parent, false)
        )
    }

    private val rootView = view
    private val titleView: AppCompatTextView = view.findViewById(R.id.tvItemTitle)
    private val descriptionView: AppCompatTextView = view.findViewById(R.id.tvItemDescription)

    fun bind(header: StatementSaleHeaderVO, isCompact: Boolean) {
        // A null date or description becomes an empty string before it is formatted or parsed.
        setTitle(toDisplayDate(header.date.orEmpty()))
        setDescription(header.description.orEmpty().fromHtmlModeCompact())
        updateContentDescription(isCompact)
    }

    private fun setTitle(title: String) {
        titleView.text = title
    }

    private fun setDescription(description: Spanned) {
        descriptionView.text = description
        // The description view is hidden when the parsed text is empty, for example when the
        // description is null.
        descriptionView.visible(description.isNotEmpty())
    }

    private fun updateContentDescription(isCompact: Boolean) {
        val view = rootView
        view.setAccessibilityHeading()
        val resId = view.resources.getString(selectHeaderStringRes(isCompact), titleView.text)
        view.contentDescription = resId
    }

    /**
     * Compact lists use the charges header string, and all other lists use the statement header
     * string.
     */
    private fun selectHeaderStringRes(isCompact: Boolean) = when (isCompact) {
        true -> R.string.my_business_charges_timeline_list_item_header
        else -> R.string.my_business_statement_timeline_list_item_header
    }
}
