/*
 * Shows a fixed list of terms items in a RecyclerView as two kinds of row: main titles and
 * descriptions, both rendered as HTML text. getItemViewType maps each item's runtime class to a
 * ViewType constant. onCreateViewHolder inflates the matching layout, and onBindViewHolder casts
 * the item at that position back to its class to bind it.
 */
package com.daldadex.iti.features.loan.ui.contractandterms

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.sdk.customviews.extensions.setHtmlText
import com.daldadex.iti.core.extensions.setAccessibilityHeading
import com.daldadex.iti.features.loan.R

internal class ContractAndTermsAdapter(
    private val items: List<TermsViewData>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {

        ViewType.TITLE -> {
            TermsTitleViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_terms_title, parent,
                    false
                )
            )
        }

        ViewType.DESCRIPTION -> {
            TermsDescriptionViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_terms_description, parent,
                    false
                )
            )
        }

        else -> {
            // This is reached when getItemViewType returned -1 for an item of any other class.
            throw RuntimeException("Unknown ViewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        when (holder) {

            is TermsTitleViewHolder -> {
                // The cast holds because the holder type was chosen from this same position's item
                // in getItemViewType.
                holder.bindTitle(items[position] as TermsMainTitleViewData)
            }

            is TermsDescriptionViewHolder -> {
                holder.bindDescription(items[position] as TermsDescriptionViewData)
            }

        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * The list may hold only these two classes. Anything else maps to -1, which onCreateViewHolder
     * rejects by throwing.
     */
    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is TermsDescriptionViewData -> ViewType.DESCRIPTION
        is TermsMainTitleViewData -> ViewType.TITLE
        else -> -1
    }

    private object ViewType {
        const val TITLE: Int = 0
        const val DESCRIPTION: Int = 1
    }

    internal class TermsTitleViewHolder(itemView: View) :
        BaseViewHolder<TermsMainTitleViewData>(itemView) {

        fun bindTitle(data: TermsMainTitleViewData) {
            // The view is looked up on each bind rather than cached in the holder.
            itemView.findViewById<AppCompatTextView>(R.id.item_title).apply {
                setHtmlText(data.title)
                // Titles are marked as accessibility headings; descriptions are not.
                setAccessibilityHeading()
            }
        }
    }

    internal class TermsDescriptionViewHolder(itemView: View) :
        BaseViewHolder<TermsDescriptionViewData>(itemView) {

        fun bindDescription(data: TermsDescriptionViewData) {
            itemView.findViewById<AppCompatTextView>(R.id.item_description).apply {
                setHtmlText(data.description)
            }
        }
    }

    /**
     * The type parameter only records which data class a holder binds; it adds no behaviour to
     * RecyclerView.ViewHolder.
     */
    abstract class BaseViewHolder<Data>(itemView: View) : RecyclerView.ViewHolder(itemView)
}
