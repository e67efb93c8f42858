/*
 * Shows recharge types in a RecyclerView, one row per type, and forwards row taps to a
 * RechargeLimitsListener. The adapter hands its listener to each view holder it creates. bind then
 * sets the icon and title from per-type string resources, applies the row style, wires the click
 * and sets up accessibility.
 */
package com.daldadex.iti.features.recharge.rechargetypelist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.daldadex.iti.core.extensions.setAccessibilityFocus
import com.daldadex.iti.domain.models.data.recharge.RechargeType
import com.daldadex.iti.features.recharge.R

class RechargeTypeAdapter : RecyclerView.Adapter<RechargeTypeAdapter.RechargeTypeViewHolder>() {

    /**
     * Both lateinit fields must be assigned before RecyclerView calls getItemCount or
     * onCreateViewHolder, because reading an unassigned lateinit property throws.
     */
    private lateinit var types: List<RechargeType>
    private lateinit var limitsListener: RechargeLimitsListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RechargeTypeViewHolder {
        val view = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.view_item_recharge_type, parent, false)

        // Each holder keeps the listener that was set when the holder was created.
        return RechargeTypeViewHolder(view, limitsListener)
    }

    override fun onBindViewHolder(holder: RechargeTypeViewHolder, position: Int) {
        holder.bind(types[position])
    }

    override fun getItemCount(): Int = types.size

    class RechargeTypeViewHolder(
        itemView: View,
        private val itemClickListener: RechargeLimitsListener
    ) : RecyclerView.ViewHolder(itemView) {

        /**
         * Each lazy view lookup runs findViewById once per holder on first use, and later binds
         * reuse the cached view.
         */
        private val tviRecharge: TextView by lazy { itemView.findViewById<TextView>(R.id.tviRecharge) }
        private val tvRechargeType: TextView by lazy { itemView.findViewById<TextView>(R.id.tvRechargeType) }
        private val tvSubtitle: TextView by lazy { itemView.findViewById<TextView>(R.id.tvSubtitle) }

        fun bind(item: RechargeType) {
            // The icon is set as text from a string resource rather than as an image.
            tviRecharge.setText(getIconRes(item))
            tvRechargeType.setText(getTitleRes(item))
            applyTypeStyle(item)
            // The click listener is replaced on every bind, so a recycled holder reports the item
            // it is currently showing.
            itemView.setOnClickListener { itemClickListener.onRechargeTypeSelected(item) }
            // This runs after the title is set, so the row's description reads the current title.
            itemView.contentDescription = tvRechargeType.text

            itemView.setAccessibilityFocus()
        }

        /**
         * These when expressions must cover every RechargeType, so adding a new enum constant
         * stops compilation until each gets a branch.
         */
        private fun getIconRes(type: RechargeType): Int = when (type) {
            RechargeType.RECHARGE_CELLPHONE -> R.string.icon_recharge_phone
        }

        private fun getTitleRes(type: RechargeType): Int = when (type) {
            RechargeType.RECHARGE_CELLPHONE -> R.string.recharge_type_phone
        }

        private fun applyTypeStyle(type: RechargeType) {
            when (type) {
                RechargeType.RECHARGE_CELLPHONE -> {
                    applyEnabledStyle(this)
                }
            }
        }

        /**
         * Recycled holders may carry another row's state, so colours, background, subtitle
         * visibility and the enabled flag are all set again on every bind.
         */
        private fun applyEnabledStyle(holder: RecyclerView.ViewHolder) {
            tviRecharge.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.orange_dark_EC7000))
            tviRecharge.background = ContextCompat.getDrawable(holder.itemView.context, R.drawable.background_list_type_recharge_enable)
            tvRechargeType.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.grey_dark_cc_2A2A2A))
            tvSubtitle.visibility = View.GONE
            holder.itemView.isEnabled = true
        }
    }

}
