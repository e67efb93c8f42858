/*
 * Renders a list of terms entries as rows in a RecyclerView, showing each entry as either a title
 * row or a description row. For each position, getItemViewType picks a row kind from the item's
 * class, onCreateViewHolder inflates the matching layout into a holder, and onBindViewHolder fills
 * that holder's text view from the same item. The adapter only reads the list it is given.
 */
package br.com.daldadex.iti.feature.features.terms.base.adapter

import android.view.InflateException
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import br.com.daldadex.iti.feature.features.terms.base.model.GenericTermsDescriptionView
import br.com.daldadex.iti.feature.features.terms.base.model.GenericTermsTitleView
import br.com.daldadex.iti.feature.features.terms.base.model.LoanOriginationGenericTermsData
import br.com.daldadex.iti.loanOrigination.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.applyAccessibility

class LoanOriginationGenericTermsAdapter(
    private val items: List<LoanOriginationGenericTermsData>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Title is 0 and description is 1. getItemViewType returns these values and onCreateViewHolder
     * switches on them, so the two must stay in step.
     */
    object ViewType {
        const val DescriptionViewType = 1
        const val TitleViewType = 0
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        // For example, a list of one title and then two descriptions gives the view types 0, 1 and
        // 1.
        return when (items[position]) {
            is GenericTermsDescriptionView -> ViewType.DescriptionViewType
            is GenericTermsTitleView -> ViewType.TitleViewType
            // Unsupported item types get no view type
            else -> -1
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ViewType.TitleViewType -> {
                LayoutInflater.from(parent.context)
                        .inflate(R.layout.loan_origination_item_generic_terms_title, parent, false)
                        .let { TermsTitleViewHolder(it) }
            }
            ViewType.DescriptionViewType -> {
                LayoutInflater.from(parent.context)
                        .inflate(R.layout.loan_origination_item_generic_terms_description, parent, false)
                        .let { TermsDescriptionViewHolder(it) }
            }
            else -> {
                // The -1 from getItemViewType ends up here, so any row whose item is neither a
                // title nor a description throws when its holder is created.
                throw InflateException("Unknown ViewType")
            }
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // Each cast holds because the holder kind was chosen from this same item's class. Holders
        // of any other type are left unbound.
        when (viewHolder) {
            is TermsTitleViewHolder -> viewHolder.bindTitle(items[position] as GenericTermsTitleView)
            is TermsDescriptionViewHolder -> viewHolder.bindDescription(items[position] as GenericTermsDescriptionView)
        }
    }

    /**
     * Data is only a type parameter, and nothing in this base class uses it.
     */
    abstract class BaseViewHolder<in Data>(itemView: View) : RecyclerView.ViewHolder(itemView)

    class TermsTitleViewHolder(itemView: View) : BaseViewHolder<GenericTermsTitleView>(itemView) {

        fun bindTitle(item: GenericTermsTitleView) {
            // The text view is looked up again on every bind rather than kept in the holder.
            itemView.findViewById<AppCompatTextView>(R.id.item_title).run {
                text = item.title
                // Only title rows get this accessibility call; description rows do not.
                applyAccessibility()
            }
        }
    }

    class TermsDescriptionViewHolder(itemView: View) : BaseViewHolder<GenericTermsDescriptionView>(itemView) {

        fun bindDescription(item: GenericTermsDescriptionView) {
            itemView.findViewById<AppCompatTextView>(R.id.item_description).run {
                text = item.description
            }
        }
    }
}
