/*
 * Binds a list of insight items to cards in a RecyclerView, each card showing an HTML title, a row
 * of icons and a click action. setItems stores the list and triggers a full rebind, then
 * onCreateViewHolder inflates a card and onBindViewHolder calls bindItem. bindItem pushes one
 * item's title, icons, description and action into the holder's setters. The holder keeps the card
 * views it looked up once and rebuilds the icon row on every bind.
 */
package br.com.daldadex.iti.mybusiness.presentation.customviews.insights

import android.text.Spanned
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.mybusiness.R
import br.com.daldadex.iti.mybusiness.data.model.InsightItem
import br.com.daldadex.iti.mybusiness.domain.extensions.fromHtmlModeCompact
import br.com.daldadex.iti.mybusiness.domain.extensions.fromHtmlModeLegacy
import br.com.daldadex.iti.mybusiness.domain.extensions.removeBreakLines
import br.com.daldadex.iti.sdk.itiktxcore.extensions.dimen
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getString
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setupAccessibility

class InsightsItemAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Replaced as a whole by setItems and only read by position in bindItem and getItemCount.
     */
    private var items: List<InsightItem> = arrayListOf()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because createItemViewHolder is the only place holders are made, and it
        // always returns an ItemViewHolder.
        bindItem(holder as ItemViewHolder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            createItemViewHolder(parent, viewType)

    fun createItemViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder =
            ItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.my_business_view_insights_item, parent, false))

    fun setItems(items: List<InsightItem>) {
        this.items = items
        // The adapter does not compare old and new lists, so every visible card is rebound.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    inner class ItemViewHolder : RecyclerView.ViewHolder {

        private val rootView: View
        /**
         * The views are nullable because findViewById may not find them, and each setter skips its
         * work when its view is missing.
         */
        private val cardView: CardView?
        private val titleView: AppCompatTextView?
        private val iconsLayout: LinearLayout?

        private val iconLayoutParams: LinearLayout.LayoutParams =
                LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        dimen(R.dimen.my_business_insights_card_icons_height).toInt()).apply {
                    // Every icon this holder adds gets this same params object: fixed height,
                    // natural width and a small end margin.
                    marginEnd = dimen(R.dimen.iti_s_xxxs).toInt()
                }

        constructor(view: View) : super(view) {
            this.rootView = view
            this.cardView = view.findViewById(R.id.clInsightCard)
            this.titleView = view.findViewById(R.id.tvCardTitle)
            this.iconsLayout = view.findViewById(R.id.llIconsList)
        }

        fun setTitle(title: String) {
            titleView?.text = title.fromHtmlModeLegacy()
        }

        fun setIcons(icons: List<Int>) {
            // Recycled holders still hold the previous item's icons, so they are cleared before
            // new ones are added.
            iconsLayout?.removeAllViews()
            // Four icons are all shown. Six icons show the first three plus a counter reading 3,
            // so the row never has more than four entries.
            if (icons.size <= 4) {
                icons.forEach { iconId -> addIconView(iconId) }
            } else {
                icons.take(3).forEach { iconId -> addIconView(iconId) }
                addCounterView(icons.size - 3)
            }
        }

        fun setDescription(description: Spanned) {
            cardView?.let {
                it.setupAccessibility()
                it.contentDescription = description
            }
        }

        fun setAction(action: () -> Unit) {
            // Each bind sets a new listener, so a recycled card runs only its current item's
            // action.
            cardView?.setOnClickListener { action() }
        }

        private fun addIconView(iconId: Int) {
            iconsLayout?.addView(AppCompatImageView(rootView.context).apply {
                layoutParams = iconLayoutParams
                importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
                adjustViewBounds = true
                scaleType = ImageView.ScaleType.FIT_START
                setImageResource(iconId)
            })
        }

        private fun addCounterView(counter: Int) {
            // The theme wrapper gives the counter text view the rounded icon style.
            iconsLayout?.addView(AppCompatTextView(ContextThemeWrapper(
                    rootView.context,
                    R.style.MyBusiness_Widget_InsightsIcon_Rounded_Text
            )).apply {
                text = getString(R.string.my_business_insights_icon_text_counter, counter)
                importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
            })
        }

    }

    fun bindItem(holder: ItemViewHolder, position: Int) {
        items[position].run {
            holder.setTitle(title)
            holder.setIcons(icons)
            // The spoken description comes from the same title, with line breaks removed and the
            // text trimmed, then parsed in compact HTML mode rather than the legacy mode used for
            // the visible text.
            holder.setDescription(title.toSpanned())
            holder.setAction(action)
        }
    }

    private fun String.toSpanned(): Spanned = removeBreakLines().trim().fromHtmlModeCompact()

    companion object

}
