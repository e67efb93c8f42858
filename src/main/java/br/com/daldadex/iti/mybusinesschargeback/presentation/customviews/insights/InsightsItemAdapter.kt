/*
 * Shows insight cards in a RecyclerView. Each card gets a styled title, a row of icons and a click
 * action. onCreateViewHolder inflates one card layout and wraps it in ItemViewHolder.
 * onBindViewHolder then passes the InsightItem at that position to the holder's setters. The
 * card's accessibility description is built from the item's title, not from a separate field.
 */
package br.com.daldadex.iti.mybusinesschargeback.presentation.customviews.insights

import android.text.Spanned
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.mybusinesschargeback.R
import br.com.daldadex.iti.mybusiness.data.model.InsightItem
import br.com.daldadex.iti.mybusinesschargeback.domain.extensions.toDescriptionText
import br.com.daldadex.iti.mybusinesschargeback.domain.extensions.toSpanned
import br.com.daldadex.iti.mybusinesschargeback.domain.extensions.toStyledText
import br.com.daldadex.iti.sdk.itiktxcore.extensions.dimenToPixels
import br.com.daldadex.iti.sdk.itiktxcore.extensions.ensureAccessibility
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getStringRes

internal class InsightsItemAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts as an empty list, so getItemCount reports 0 and no cards are created.
     */
    private var items: List<InsightItem> = ArrayList()

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This cast holds because onCreateViewHolder returns an ItemViewHolder for every viewType.
        bindItemViewHolder(holder as ItemViewHolder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createItemViewHolder(parent, viewType)
    }

    /**
     * The layout is inflated with attachToRoot false because RecyclerView attaches item views
     * itself. viewType is ignored, so only one card layout exists.
     */
    fun createItemViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view = LayoutInflater
            .from(parent.context)
            .inflate(
                R.layout.my_business_chargeback_view_insights_item,
                parent,
                false
            )

        return ItemViewHolder(view)
    }

    fun bindItemViewHolder(holder: ItemViewHolder, position: Int) {
        with(items[position]) {
            val itemTitle = title
            val itemIcons = icons
            val itemAction = action

            holder.setTitle(itemTitle)
            holder.setIcons(itemIcons)
            // The title is used twice: toStyledText formats the visible text, and formatText turns
            // the same string into the spoken description.
            holder.setDescription(itemTitle.formatText())
            holder.setAction(itemAction)
        }
    }

    /**
     * Converts the title with toDescriptionText, trims surrounding whitespace and then builds a
     * Spanned from the result.
     */
    private fun String.formatText(): Spanned {
        return this.toDescriptionText().trim().toSpanned()
    }

    companion object

    /**
     * All view lookups are nullable, so if an id is missing from the layout, the matching setter
     * does nothing instead of crashing.
     */
    internal inner class ItemViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {
        private val cardView: CardView? = view.findViewById(R.id.clInsightCard)
        private val titleView: AppCompatTextView? = view.findViewById(R.id.tvCardTitle)
        private val iconsLayout: LinearLayout? = view.findViewById(R.id.llIconsList)
        /**
         * One LayoutParams instance is shared by every icon this holder adds. Each icon gets
         * wrap-content width, a fixed height taken from a dimension and an end margin that
         * separates the icons.
         */
        private val iconParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            dimenToPixels(R.dimen.my_business_chargeback_insights_card_icons_height).toInt()
        ).apply {
            marginEnd = dimenToPixels(R.dimen.iti_s_xxxs).toInt()
        }

        fun setTitle(title: String) {
            titleView?.text = title.toStyledText()
        }

        fun setIcons(icons: List<Int>) {
            // Holders are recycled, so the icons from a previous bind have to be cleared, or they
            // would pile up.
            iconsLayout?.removeAllViews()

            // The row shows at most four slots. With four or fewer icons, every icon is shown.
            // With six icons, three are shown and the counter receives 6 - 3 = 3. Five icons also
            // become three icons plus a counter of 2.
            if (icons.size <= 4) {
                icons.forEach { addIcon(it) }
            } else {
                icons.take(3).forEach { addIcon(it) }
                addCounter(icons.size - 3)
            }
        }

        fun setDescription(description: Spanned) {
            // Accessibility is set up on the card first, so that screen readers announce the
            // description assigned next.
            cardView?.ensureAccessibility()
            cardView?.contentDescription = description
        }

        fun setAction(action: () -> Unit) {
            // Each bind replaces the previous listener, so a recycled card runs only the action of
            // its current item.
            cardView?.setOnClickListener { action.invoke() }
        }

        private fun addIcon(@DrawableRes icon: Int) {
            iconsLayout?.addView(
                AppCompatImageView(view.context).apply {
                    layoutParams = iconParams
                    // The icons and the counter are hidden from accessibility because the card's
                    // content description already speaks for the whole card.
                    importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
                    adjustViewBounds = true
                    scaleType = ImageView.ScaleType.FIT_START
                    setImageResource(icon)
                }
            )
        }

        private fun addCounter(count: Int) {
            iconsLayout?.addView(
                AppCompatTextView(
                    ContextThemeWrapper(
                        view.context,
                        R.style.MyBusinessChargeBack_Widget_InsightsIcon_Rounded_Text
                    )
                ).apply {
                    text = getStringRes(R.string.my_business_chargeback_insights_icon_text_counter, count)
                    importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
                }
            )
        }
    }
}
