/*
 * Shows a fixed list of orders as cards and passes taps back to the caller. The adapter inflates
 * one card layout per row and binds each row from the list by its index. On a tap, the holder
 * hands the order and its 1-based position, as text, to the callback given at construction.
 */
package br.com.daldadex.iti.contratacao.presentation.features.orders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.contratacao.R
import br.com.daldadex.iti.contratacao.presentation.model.OrderViewData

/** The hub's order list: number, terminal and order info of each order; a tap hands the order and its 1-based position on. */
internal class HubOrderAdapter(
    private val orders: List<OrderViewData>,
    private val onClick: (OrderViewData, String) -> Unit
) : RecyclerView.Adapter<HubOrderAdapter.HubOrderViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HubOrderViewHolder =
        HubOrderViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_order_card_view, parent, false))

    override fun getItemCount(): Int = orders.size

    override fun onBindViewHolder(holder: HubOrderViewHolder, position: Int) {
        // The holder gets position + 1, so the first row reports "1" rather than "0".
        holder.bind(orders[position], position + 1)
    }

    inner class HubOrderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val tvOrder = itemView.findViewById<AppCompatTextView>(R.id.tv_accreditation_order_number)
        private val tvTechnology = itemView.findViewById<AppCompatTextView>(R.id.tv_accreditation_order_technology)
        private val tvDate = itemView.findViewById<AppCompatTextView>(R.id.tv_accreditation_order_date)

        fun bind(order: OrderViewData, position: Int) {
            // The order number is shown through a formatted string resource rather than as raw
            // text.
            tvOrder.text = itemView.context.getString(R.string.accreditation_my_orders_order, order.orderNumber)
            tvTechnology.text = order.terminalDescription
            tvDate.text = order.orderInfo
            // The listener is set again on each bind, so a recycled card reports the order it
            // shows now, not the one it showed before.
            itemView.setOnClickListener { onClick(order, position.toString()) }
        }
    }
}
