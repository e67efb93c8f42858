/*
 * Shows a list of strings as tappable rows, each inflated from a simple list item layout with the
 * string as its title, a right arrow icon and no divider. updateCards replaces the whole list.
 * onCreateViewHolder builds a holder that styles its row once, and onBindViewHolder only sets the
 * title and accessibility label for a position. Each holder copies onClickListener when it is
 * built, so the listener must be set before rows are first created, and all rows share it.
 */
package br.com.daldadex.iti.reinsertionaftersales.ui.agreementhub.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import br.com.daldadex.iti.reinsertionaftersales.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getDimension

import com.daldadex.ids.components.IdsDivider
import com.daldadex.ids.components.IdsIcon
import com.daldadex.ids.components.IdsText
import com.daldadex.ids.components.extension.resolveAttribute
import com.daldadex.ids.components.extension.setupAccessibility
import com.elrerix.core.extensions.applyTextAppearance

class AccessAllInstallmentsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val cards = arrayListOf<String>()
    /**
     * Read only in holder init, so rows already created keep the value set at that time; the
     * listener receives the row view, not its position.
     */
    var onClickListener: View.OnClickListener? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder returns only this holder type.
        bindCard(holder as AccessAllInstallmentsViewHolder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        inflateViewHolder(parent, viewType)


    override fun getItemCount(): Int = cards.size

    fun updateCards(newCards: List<String>) {
        // Removal is announced before clearing so itemCount still gives the old size: with 3 old
        // and 5 new cards, rows 0 to 2 are removed and rows 0 to 4 inserted.
        notifyItemRangeRemoved(0, itemCount)
        cards.clear()
        cards.addAll(newCards)
        notifyItemRangeInserted(0, itemCount)
    }

    fun inflateViewHolder(parent: ViewGroup, i: Int): AccessAllInstallmentsViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.base_simple_list_item, parent, false)
        return AccessAllInstallmentsViewHolder(itemView)
    }

    fun bindCard(holder: AccessAllInstallmentsViewHolder, position: Int) {
        val card = cards[position]
        holder.bindTitle(card)
    }

    /**
     * Inner so that init can read the adapter's onClickListener.
     */
    inner class AccessAllInstallmentsViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        private val cardTitle: IdsText by lazy { itemView.findViewById(R.id.ids_slc_label) }
        private val cardIcon: IdsIcon by lazy { itemView.findViewById(R.id.ids_slc_icon_right) }
        private val cardDivider: IdsDivider by lazy { itemView.findViewById(R.id.ids_slc_divider) }

        init {
            val padding = getDimension(R.dimen.iti_s_xxxs).toInt()
            itemView.setPadding(padding, padding, padding, padding)
            updateVisibility()
            setupIcon()
            attachClickListener()
        }

        fun bindTitle(title: String) {
            setAccessibilityLabel(title)
            cardTitle.text = title
        }

        private fun setupIcon() {
            with(cardIcon) {
                setIcon(itemView.context.resolveAttribute(R.attr.ids_icon_arrowRight_base))
                applyTextAppearance(R.style.Ids_Icon_Default_Neutral_Base_Medium)
            }
        }

        private fun attachClickListener() {
            onClickListener?.let { itemView.setOnClickListener(it) }
        }

        private fun updateVisibility() {
            cardIcon.visibility = View.VISIBLE
            cardDivider.visibility = View.GONE
        }


        private fun setAccessibilityLabel(contentDescription: String?) {
            itemView.setupAccessibility(
                className = "android.widget.Button",
                contentDescription = contentDescription
            )
        }

    }
}
