/*
 * Shows recharge carriers in a RecyclerView, choosing for each item between an image grid cell and
 * a plain button row by the item's hasImage flag. setCarriers replaces the whole list and redraws
 * it. getItemViewType, onCreateViewHolder and onBindViewHolder then agree on the two companion
 * constants to pick, inflate and cast the holder. Both holders pass taps to the shared
 * ItemListener along with the bound carrier.
 */
package com.daldadex.iti.features.recharge.cellphone.carriers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.sdk.customviews.gridview.GridSimpleView
import br.com.daldadex.iti.sdk.customviews.gridview.ItemListener
import com.daldadex.iti.core.extensions.setAccessibilityProperties
import com.daldadex.iti.data.recharge.cellphone.PhoneCarriersEnum
import com.daldadex.iti.domain.models.business.RechargeCarrierBO
import com.daldadex.iti.features.cellphone.R

class CarriersAdapter(
    private val itemListener: ItemListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The adapter's own list. Only setCarriers changes it, so adapter positions index it directly.
     */
    private val carriers = mutableListOf<RechargeCarrierBO>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // viewType comes from getItemViewType, and any value other than VIEW_TYPE_WITH_IMAGE gets
        // the linear layout.
        return if (viewType == VIEW_TYPE_WITH_IMAGE) {
            CarriersGridViewHolder(inflater.inflate(R.layout.view_carrier_item, parent, false), itemListener)
        } else {
            CarriersLinearViewHolder(inflater.inflate(R.layout.view_carrier_item_linear, parent, false), itemListener)
        }
    }

    override fun getItemCount(): Int = carriers.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = carriers[position]
        // Each cast matches the holder created for the same viewType. A type other than 0 or 1
        // binds nothing.
        when (holder.itemViewType) {
            VIEW_TYPE_WITH_IMAGE -> (holder as CarriersGridViewHolder).bind(item)
            VIEW_TYPE_WITHOUT_IMAGE -> (holder as CarriersLinearViewHolder).bind(item)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // For example, a carrier with hasImage true gets type 1 and the grid cell, and one with
        // false gets type 0 and the button row.
        return if (carriers[position].hasImage) {
            VIEW_TYPE_WITH_IMAGE
        } else {
            VIEW_TYPE_WITHOUT_IMAGE
        }
    }

    /**
     * The items are copied into the adapter's own list, so later changes to the passed list itself
     * are not seen until this is called again.
     */
    fun setCarriers(list: List<RechargeCarrierBO>) {
        carriers.clear()
        carriers.addAll(list)
        // Every row is redrawn, because old and new lists are not diffed.
        notifyDataSetChanged()
    }

    class CarriersGridViewHolder(
        view: View,
        private val itemListener: ItemListener
    ) : RecyclerView.ViewHolder(view) {
        private val gsvCarrier: GridSimpleView by lazy { itemView.findViewById(R.id.gsvCarrier) }

        fun bind(item: RechargeCarrierBO) {
            // fromName maps the carrier name to the enum. Main carriers show their logo and name,
            // and any other carrier shows a generic "other carriers" cell.
            val pce = PhoneCarriersEnum.fromName(item.name)
            gsvCarrier.setRatio("1:1")

            if (pce.isMainCarrier()) {
                showMainCarrier(pce, item.name)
            } else {
                showOtherCarriers()
            }
            gsvCarrier.setOnclickListener(itemListener, item)
        }

        private fun showMainCarrier(pce: PhoneCarriersEnum, name: String) {
            // When no drawable is mapped for the enum, no icon is set here and only the name is
            // shown.
            pce.getIconResource()?.let { drawableId ->
                gsvCarrier.setDrawableIcon(drawableId)
            }
            gsvCarrier.setDescription(name)
        }

        private fun showOtherCarriers() {
            gsvCarrier.setTextIcon(
                itemView.context.getString(R.string.icon_recharge_other_carriers),
                true
            )
            gsvCarrier.setTextIconBackground(R.drawable.background_circle_dashed)
            gsvCarrier.setDescription(itemView.context.getString(R.string.tv_other_carriers))
            // The cell is announced as a button with its own accessibility text rather than the
            // visible description.
            gsvCarrier.setAccessibilityProperties(
                contentDescription = itemView.context.getString(R.string.tv_other_carriers_accessibility),
                className = Button::class.java.name,
                isImportantForAccessibility = true
            )
        }
    }

    class CarriersLinearViewHolder(
        view: View,
        private val itemListener: ItemListener
    ) : RecyclerView.ViewHolder(view) {

        private val tvCarrierName: Button by lazy { itemView.findViewById<Button>(R.id.btCarrierName) }

        fun bind(item: RechargeCarrierBO) {
            tvCarrierName.text = item.name
            // Re-enabled on each bind, because a recycled row may have been disabled by an earlier
            // tap.
            tvCarrierName.isEnabled = true

            // Disabled on click so the carrier cannot be selected twice
            tvCarrierName.setOnClickListener {
                tvCarrierName.isEnabled = false
                itemListener.onItemClick(item)
            }
        }
    }

    companion object {
        /**
         * These values link getItemViewType to the holder choice in onCreateViewHolder and
         * onBindViewHolder.
         */
        const val VIEW_TYPE_WITH_IMAGE = 1
        const val VIEW_TYPE_WITHOUT_IMAGE = 0
    }
}
