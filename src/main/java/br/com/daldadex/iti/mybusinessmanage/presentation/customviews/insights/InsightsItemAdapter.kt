/*
 * Shows insight items as cards in a RecyclerView. onCreateViewHolder inflates the item layout into
 * an ItemViewHolder, and onBindViewHolder passes that holder to bindItem. bindItem pushes the
 * item's title, icons, accessibility description and click action into the holder. Each holder
 * clears and rebuilds its icon row on every bind, so a recycled view never keeps icons left over
 * from an earlier item.
 */
package br.com.daldadex.iti.mybusinessmanage.presentation.customviews.insights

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
import br.com.daldadex.iti.mybusinessmanage.R
import br.com.daldadex.iti.mybusinessmanage.data.model.InsightItem
import br.com.daldadex.iti.mybusinessmanage.domain.extensions.formatText
import br.com.daldadex.iti.mybusinessmanage.domain.extensions.toHtmlSpanned
import br.com.daldadex.iti.sdk.itiktxcore.extensions.enableAccessibility
import br.com.daldadex.iti.sdk.itiktxcore.extensions.formatString
import br.com.daldadex.iti.sdk.itiktxcore.extensions.toPixels

class InsightsItemAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read by getItemCount and bindItem; bindItem uses the bound position directly as an index
     * into this list.
     */
    private var items: MutableList<InsightItem> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return inflateItemViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates ItemViewHolder instances.
        bindItem(holder as ItemViewHolder, position)
    }

    /**
     * viewType is ignored: every position uses the same layout. Passing attachToRoot false leaves
     * attaching the view to the RecyclerView.
     */
    fun inflateItemViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) = ItemViewHolder(
        LayoutInflater.from(parent.context)
            .inflate(R.layout.my_business_manage_view_insights_item, parent, false)
    )

    override fun getItemCount(): Int {
        return items.size
    }

    fun bindItem(holder: ItemViewHolder, position: Int) {
        val item = items[position]
        holder.setTitle(item.title)
        holder.setIcons(item.icons)
        // The card's content description also comes from the title, run through formatText,
        // trimmed and converted by toHtmlSpanned, so the description follows the visible title
        // text.
        holder.setDescription(item.title.toSpanned())
        holder.setAction(item.action)
    }

    private fun String.toSpanned(): Spanned {
        return toHtmlSpanned(
            this
                .formatText()
                .trim()
        )
    }

    companion object

    /**
     * The view lookups are nullable, and every setter uses safe calls. If the layout lacks one of
     * these ids, that part of the binding is skipped instead of throwing.
     */
    inner class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val card: CardView? = itemView.findViewById(R.id.clInsightCard)
        private val title: AppCompatTextView? = itemView.findViewById(R.id.tvCardTitle)
        private val iconsList: LinearLayout? = itemView.findViewById(R.id.llIconsList)
        /**
         * A single LayoutParams is built once per holder and assigned to every icon it adds: the
         * width wraps the content, the height is fixed by the icons-height dimension, and the end
         * margin spaces the icons apart.
         */
        private val iconParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            toPixels(R.dimen.my_business_manage_insights_card_icons_height).toInt()
        ).apply {
            marginEnd = toPixels(R.dimen.iti_s_xxxs).toInt()
        }

        fun setTitle(title: String) {
            this.title?.text = title.formatText()
        }

        fun setIcons(icons: List<Int>) {
            // The clearing has to come first, or icons from the previous bind would pile up in a
            // recycled row.
            iconsList?.removeAllViews()
            // Up to four icons are shown; beyond that, three icons plus a counter of the rest
            if (icons.size <= 4) {
                icons.forEach(::addIcon)
            } else {
                icons.take(3).forEach(::addIcon)
                addCounter(icons.size - 3)
            }
        }

        fun setDescription(description: Spanned) {
            card?.enableAccessibility()
            card?.contentDescription = description
        }

        fun setAction(action: () -> Unit) {
            // Each bind replaces the previous listener, so a recycled card only fires the current
            // item's action.
            card?.setOnClickListener {
                action()
            }
        }

        private fun addIcon(resId: Int) {
            // The local copy smart-casts the nullable view and stops quietly when the layout has
            // no icon list.
            val iconsList = iconsList ?: return
            val icon = AppCompatImageView(itemView.context)
            icon.apply {
                layoutParams = iconParams
                // The icons are hidden from screen readers; the card's content description carries
                // the meaning instead.
                importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
                // With a fixed height, adjustViewBounds lets the icon's width follow the image's
                // aspect ratio, and FIT_START aligns it to the start.
                adjustViewBounds = true
                scaleType = ImageView.ScaleType.FIT_START
                setImageResource(resId)
            }
            iconsList.addView(icon)
        }

        private fun addCounter(amount: Int) {
            val iconsList = iconsList ?: return
            // Wrapping the context in this style means the TextView picks up the style's
            // attributes when it is constructed, as no style is set on it afterwards.
            val rootContext = ContextThemeWrapper(
                itemView.context,
                R.style.MyBusinessManage_Widget_InsightsIcon_Rounded_Text
            )

            val counter = AppCompatTextView(rootContext)
            counter.apply {
                text = formatString(
                    R.string.my_business_manage_insights_icon_text_counter,
                    amount
                )
                importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
            }
            // The counter gets no explicit LayoutParams, so LinearLayout applies its defaults
            // instead of iconParams.
            iconsList.addView(counter)
        }
    }
}
