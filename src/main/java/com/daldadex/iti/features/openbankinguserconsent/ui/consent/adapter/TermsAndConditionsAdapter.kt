/*
 * Shows a list of terms items in a RecyclerView and picks one of four row layouts from the runtime
 * type of each item. getItemViewType maps an item's class to an integer view type.
 * onCreateViewHolder inflates the layout and holder for that type, and onBindViewHolder casts the
 * item at the same position back to the data class its holder expects. Title rows are marked as
 * accessibility headings, while description rows render HTML with tappable links.
 */
package com.daldadex.iti.features.openbankinguserconsent.ui.consent.adapter

import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.sdk.customviews.extensions.setHtmlText
import com.daldadex.iti.core.extensions.getColorCompat
import com.daldadex.iti.core.extensions.setAccessibilityHeading
import com.daldadex.iti.features.openbankinguserconsent.R
import com.daldadex.iti.features.openbankinguserconsent.model.domain.TermsDescriptionTransactionViewData
import com.daldadex.iti.features.openbankinguserconsent.model.domain.TermsDescriptionViewData
import com.daldadex.iti.features.openbankinguserconsent.model.domain.TermsItemTitleViewData
import com.daldadex.iti.features.openbankinguserconsent.model.domain.TermsTitleViewData
import com.daldadex.iti.features.openbankinguserconsent.model.domain.TermsViewData

/**
 * The adapter keeps the list it is given and does not copy or change it; every callback reads it
 * by position.
 */
class TermsAndConditionsAdapter(
    private val termsItems: ArrayList<TermsViewData>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * No bind method is declared here; each subclass has its own, and onBindViewHolder calls it
     * after checking the holder's class.
     */
    abstract class BaseViewHolder<in Data>(itemView: View) : RecyclerView.ViewHolder(itemView)

    companion object {
        /**
         * These values must stay distinct; DESCRIPTION_HOLDER is not matched by name in
         * onCreateViewHolder and reaches the description layout through the else branch.
         */
        const val DESCRIPTION_HOLDER = 1
        const val TERMS_HOLDER = 0
        const val TERMS_ITEM_HOLDER = 2
        const val TERMS_DESCRIPTION_TRANSACTION_HOLDER = 3
    }

    class TermsDescriptionViewHolder(itemView: View) : BaseViewHolder<TermsDescriptionViewData>(itemView) {
        fun bindDescription(data: TermsDescriptionViewData) {
            itemView.findViewById<AppCompatTextView>(R.id.item_description).run {
                setHtmlText(data.description)
                // LinkMovementMethod makes the links inside the HTML respond to taps; without it
                // they would be drawn but could not be clicked.
                movementMethod = LinkMovementMethod.getInstance()
                setLinkTextColor(context.getColorCompat(R.color.pink_california_FF5592))
            }
        }
    }

    class TermsDescriptionTransactionViewHolder(itemView: View) :
        BaseViewHolder<TermsDescriptionTransactionViewData>(itemView) {
        fun bindDescriptionTransaction(data: TermsDescriptionTransactionViewData) {
            itemView.findViewById<AppCompatTextView>(R.id.item_transaction_description).run {
                setHtmlText(data.description)
                movementMethod = LinkMovementMethod.getInstance()
                setLinkTextColor(context.getColorCompat(R.color.pink_california_FF5592))
            }
        }
    }

    class TermsTitleViewHolder(itemView: View) : BaseViewHolder<TermsTitleViewData>(itemView) {
        fun bindTitle(data: TermsTitleViewData) {
            itemView.findViewById<AppCompatTextView>(R.id.item_title).run {
                setHtmlText(data.title)
                // Marks the title as a heading so screen readers can jump between sections.
                setAccessibilityHeading(true)
            }
        }
    }

    class TitleItemViewHolder(itemView: View) : BaseViewHolder<TermsItemTitleViewData>(itemView) {
        fun bindItemTitle(data: TermsItemTitleViewData) {
            itemView.findViewById<AppCompatTextView>(R.id.item_main_title).run {
                setHtmlText(data.title)
                setAccessibilityHeading(true)
            }
        }
    }

    private fun inflateLayout(
        parent: ViewGroup,
        layout: Int
    ): View = LayoutInflater
        .from(parent.context)
        .inflate(layout, parent, false)

    /**
     * Any viewType other than 0, 2 or 3 falls through to the plain description holder, for example
     * DESCRIPTION_HOLDER, which is 1.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder =
        when (viewType) {
            TERMS_HOLDER -> TermsTitleViewHolder(
                inflateLayout(parent, R.layout.open_banking_terms_title)
            )

            TERMS_ITEM_HOLDER -> TitleItemViewHolder(
                inflateLayout(parent, R.layout.open_banking_terms_item_title)
            )

            TERMS_DESCRIPTION_TRANSACTION_HOLDER -> TermsDescriptionTransactionViewHolder(
                inflateLayout(parent, R.layout.open_banking_terms_transaction_description)
            )

            else -> TermsDescriptionViewHolder(
                inflateLayout(parent, R.layout.open_banking_terms_item_description)
            )
        }

    override fun getItemCount(): Int = termsItems.size

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // Each cast relies on getItemViewType and onCreateViewHolder pairing each data class with
        // one holder class; an item whose class does not match its holder would throw
        // ClassCastException.
        when (viewHolder) {
            is TermsTitleViewHolder -> {
                viewHolder.bindTitle(termsItems[position] as TermsTitleViewData)
            }

            is TitleItemViewHolder -> {
                viewHolder.bindItemTitle(termsItems[position] as TermsItemTitleViewData)
            }

            is TermsDescriptionTransactionViewHolder -> {
                viewHolder.bindDescriptionTransaction(termsItems[position] as TermsDescriptionTransactionViewData)
            }

            is TermsDescriptionViewHolder -> {
                viewHolder.bindDescription(termsItems[position] as TermsDescriptionViewData)
            }
        }
    }

    /**
     * Any TermsViewData that is not one of the three named subtypes, such as
     * TermsDescriptionViewData, maps to DESCRIPTION_HOLDER.
     */
    override fun getItemViewType(position: Int): Int =
        when (termsItems[position]) {
            is TermsTitleViewData -> TERMS_HOLDER
            is TermsItemTitleViewData -> TERMS_ITEM_HOLDER
            is TermsDescriptionTransactionViewData -> TERMS_DESCRIPTION_TRANSACTION_HOLDER
            else -> DESCRIPTION_HOLDER
        }
}
