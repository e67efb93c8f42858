/*
 * Shows CardButtonItems as a horizontally scrolling RecyclerView. setData swaps in an adapter over
 * the model's items. Each holder binds the icon glyph, the subtitle, the optional amount, the
 * accessibility text and the tap action.
 */
package br.com.daldadex.iti.reinsertion.ui.customviews.cardbuttoncarousel

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.reinsertion.R

/**
 * A horizontal row of card buttons (see [CardButtonItem]).
 */
class ItiCardButtonCarousel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {

    init {
        // Set in init so the view scrolls horizontally even when the layout XML names no layout
        // manager; false keeps the items in start-to-end order.
        layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
    }

    fun setData(model: CardButtonModel) {
        // Each call builds a new adapter, replacing the whole list rather than updating it item by
        // item.
        adapter = CardButtonAdapter(model.items)
    }

    private class CardButtonAdapter(private val items: List<CardButtonItem>) : Adapter<CardButtonViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardButtonViewHolder =
            CardButtonViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_reinsertion_card_button, parent, false))

        override fun onBindViewHolder(holder: CardButtonViewHolder, position: Int) = holder.bind(items[position])

        override fun getItemCount(): Int = items.size
    }

    /**
     * The three views are looked up once per holder and reused on every bind.
     */
    private class CardButtonViewHolder(view: View) : ViewHolder(view) {
        private val icon: TextView = view.findViewById(R.id.text_view_card_button_icon)
        private val subtitle: TextView = view.findViewById(R.id.text_view_card_button_subtitle)
        private val amount: TextView = view.findViewById(R.id.text_view_card_button_amount)

        fun bind(item: CardButtonItem) {
            // The icon is a string resource drawn as text, so the TextView must use the icon font
            // for the glyph to appear.
            icon.setText(item.iconRef)
            subtitle.text = item.subtitle
            // The amount is hidden when it is 0 or negative; for example, an amount of 3 shows
            // "3".
            amount.isVisible = item.amount > 0
            amount.text = item.amount.toString()
            // When no content description is given, accessibility services read the subtitle
            // instead.
            itemView.contentDescription = item.contentDescription ?: item.subtitle
            // The listener is reset on every bind, so a recycled view runs only the action of the
            // item it currently shows.
            itemView.setOnClickListener { item.action() }
        }
    }
}
