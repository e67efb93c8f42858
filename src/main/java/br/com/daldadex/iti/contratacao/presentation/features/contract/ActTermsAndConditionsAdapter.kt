/*
 * Renders a mixed list of terms-and-conditions entries in a RecyclerView, one row layout per entry
 * class. getItemViewType maps each entry's runtime class to a view-type constant,
 * onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder picks the bind
 * call by holder class and casts the entry at that position to the data type that holder expects.
 * These three steps must stay in step, so every entry outside the four named classes must be an
 * ActTermsParagraphViewData. Paragraph and sub-item rows make embedded links tappable and tint
 * them.
 */
package br.com.daldadex.iti.contratacao.presentation.features.contract

import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.contratacao.R
import br.com.daldadex.iti.contratacao.utils.extensions.setFormattedText
import br.com.daldadex.iti.sdk.itiktxcore.extensions.convertIntToDp
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getColor
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setCustomAccessibility

/**
 * View-type ids shared by getItemViewType and onCreateViewHolder; each must be distinct so every
 * type gets its own layout.
 */
private const val ACT_TERMS_TYPE_TITLE = 0
private const val ACT_TERMS_DESCRIPTION = 1
private const val ACT_TERMS_ITEM_TITLE = 2
private const val ACT_TERMS_SECONDARY_TITLE = 3
private const val ACT_TERMS_SUB_ITEM = 4

class ActTermsAndConditionsAdapter(
    private val items: ArrayList<ActTermsViewData>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Any unknown viewType falls back to the paragraph layout, matching the else branch of
     * getItemViewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        ACT_TERMS_TYPE_TITLE -> TermsTitleViewHolder(inflateView(parent, R.layout.act_view_terms_title))

        ACT_TERMS_DESCRIPTION -> TermsDescriptionViewHolder(
            inflateView(
                parent,
                R.layout.act_view_terms_item_paragraph
            )
        )

        ACT_TERMS_ITEM_TITLE -> TitleItemViewHolder(inflateView(parent, R.layout.act_view_terms_item_title))

        ACT_TERMS_SECONDARY_TITLE -> TermsSecondaryTitleViewHolder(
            inflateView(
                parent,
                R.layout.act_item_terms_title_secondary
            )
        )

        ACT_TERMS_SUB_ITEM -> TermsSubItemViewHolder(inflateView(parent, R.layout.act_view_terms_sub_item))

        else -> TermsDescriptionViewHolder(inflateView(parent, R.layout.act_view_terms_item_paragraph))
    }

    /**
     * Dispatch is by holder class, not by viewType; each cast works only because the holder was
     * created from the view type of an entry at that same position.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        when (viewHolder) {
            is TermsDescriptionViewHolder ->
                viewHolder.bindDescription(items[position] as ActTermsParagraphViewData)

            is TermsSecondaryTitleViewHolder ->
                viewHolder.bindSecondaryTitle(items[position] as ActTermsSecondaryTitleViewData)

            is TitleItemViewHolder ->
                viewHolder.bindItemTitle(items[position] as ActTermsItemTitleViewData)

            is TermsTitleViewHolder ->
                viewHolder.bindTitle(items[position] as ActTermsTitleViewData)

            is TermsSubItemViewHolder ->
                viewHolder.bindSubItem(items[position] as ActTermsSubItemViewData)
        }
    }

    /**
     * Entries that match none of the four checks, paragraphs included, get the description type.
     */
    override fun getItemViewType(position: Int): Int = when {
        items[position] is ActTermsTitleViewData -> {
            ACT_TERMS_TYPE_TITLE
        }

        items[position] is ActTermsItemTitleViewData -> {
            ACT_TERMS_ITEM_TITLE
        }

        items[position] is ActTermsSecondaryTitleViewData -> {
            ACT_TERMS_SECONDARY_TITLE
        }

        items[position] is ActTermsSubItemViewData -> {
            ACT_TERMS_SUB_ITEM
        }

        else -> {
            ACT_TERMS_DESCRIPTION
        }
    }

    /**
     * attachToRoot is false because RecyclerView adds the row itself; passing the parent still
     * lets the root's layout params resolve.
     */
    private fun inflateView(group: ViewGroup, layoutResId: Int): View {
        return LayoutInflater.from(group.context).inflate(layoutResId, group, false)
    }

    /**
     * The type parameter is not used at runtime; it only records which data class each holder
     * binds.
     */
    abstract class BaseViewHolder<Data>(itemView: View) : RecyclerView.ViewHolder(itemView)

    class TermsTitleViewHolder(itemView: View) : BaseViewHolder<ActTermsTitleViewData>(itemView) {
        fun bindTitle(data: ActTermsTitleViewData) {
            // The text view is looked up again on every bind, since the holder keeps no reference
            // to it.
            itemView.findViewById<AppCompatTextView>(R.id.act_terms_item_title).apply {
                setFormattedText(data.title)
                setCustomAccessibility()
            }
        }
    }

    class TitleItemViewHolder(itemView: View) : BaseViewHolder<ActTermsItemTitleViewData>(itemView) {
        fun bindItemTitle(data: ActTermsItemTitleViewData) {
            itemView.findViewById<AppCompatTextView>(R.id.act_terms_item_main_title).apply {
                setFormattedText(data.title)
                setCustomAccessibility()
            }
        }
    }

    class TermsSecondaryTitleViewHolder(itemView: View) :
        BaseViewHolder<ActTermsSecondaryTitleViewData>(itemView) {
        fun bindSecondaryTitle(data: ActTermsSecondaryTitleViewData) {
            itemView.findViewById<AppCompatTextView>(R.id.item_secondary_title).apply {
                setFormattedText(data.title)
                setCustomAccessibility()
            }
        }
    }

    class TermsDescriptionViewHolder(itemView: View) : BaseViewHolder<ActTermsParagraphViewData>(itemView) {
        fun bindDescription(data: ActTermsParagraphViewData) {
            itemView.findViewById<AppCompatTextView>(R.id.act_terms_item_description).apply {
                setFormattedText(data.description)
                // Without LinkMovementMethod, link spans in the formatted text would be drawn but
                // would not react to taps.
                movementMethod = LinkMovementMethod.getInstance()
                setLinkTextColor(getColor(R.color.itimalia_pink_califoria))
            }
        }
    }

    class TermsSubItemViewHolder(itemView: View) : BaseViewHolder<ActTermsSubItemViewData>(itemView) {
        fun bindSubItem(data: ActTermsSubItemViewData) {
            // For example, setMargin true gives 64 and false gives 44, and each is converted with
            // convertIntToDp before use. The margin is set on every bind because a recycled row
            // keeps the margin from its last entry.
            val textMargin = if (data.setMargin) 64 else 44
            itemView.findViewById<AppCompatTextView>(R.id.act_sub_item).apply {
                // The cast needs the parent layout in the sub-item layout to give the text view
                // margin layout params, and the left margin is changed in place on that object.
                val holder = layoutParams as ViewGroup.MarginLayoutParams
                val marginLeft = convertIntToDp(textMargin).toInt()
                holder.leftMargin = marginLeft
                setFormattedText(data.subItemText)
                movementMethod = LinkMovementMethod.getInstance()
                setLinkTextColor(getColor(R.color.itimalia_pink_califoria))
            }
        }
    }
}
