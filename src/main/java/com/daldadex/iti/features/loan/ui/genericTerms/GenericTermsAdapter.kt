/*
 * Shows the terms as a list of title and paragraph rows. The view type is the row's layout id, so
 * creation inflates it directly, and binding fills the row's text view with HTML text.
 */
package com.daldadex.iti.features.loan.ui.genericTerms

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.sdk.customviews.extensions.setHtmlText
import com.daldadex.iti.core.extensions.setAccessibilityHeading
import com.daldadex.iti.features.loan.R
import com.daldadex.iti.features.loan.ui.genericTerms.model.GenericTermsData
import com.daldadex.iti.features.loan.ui.genericTerms.model.GenericTermsTitleView

/** Lists the terms' titles and paragraphs (HTML text) as the contract and terms list does. */
internal class GenericTermsAdapter(
    private val items: List<GenericTermsData>,
) : RecyclerView.Adapter<GenericTermsAdapter.TermsViewHolder>() {

    /**
     * Only GenericTermsTitleView gets the title layout; every other element gets the description
     * layout.
     */
    override fun getItemViewType(position: Int): Int =
        if (items[position] is GenericTermsTitleView) R.layout.item_terms_title else R.layout.item_terms_description

    /**
     * viewType is already a layout id from getItemViewType, so it is inflated as is.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        TermsViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))

    /**
     * Looks the text view up on each bind; titles are also marked as accessibility headings,
     * paragraphs are not.
     */
    override fun onBindViewHolder(holder: TermsViewHolder, position: Int) {
        val item = items[position]
        if (item is GenericTermsTitleView) {
            holder.itemView.findViewById<AppCompatTextView>(R.id.item_title).apply {
                setHtmlText(item.text)
                setAccessibilityHeading()
            }
        } else {
            holder.itemView.findViewById<AppCompatTextView>(R.id.item_description).setHtmlText(item.text)
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * Holds no view references; binding finds the text view inside itemView.
     */
    internal class TermsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
