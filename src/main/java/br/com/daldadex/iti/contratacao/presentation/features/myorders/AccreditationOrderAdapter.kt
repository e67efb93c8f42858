/*
 * Shows a fixed list of merchant orders as cards in a RecyclerView. onCreateViewHolder inflates
 * the card layout, and onBindViewHolder passes each order and its one-based position to the
 * holder. bind fills in the title, technology and date, builds an accessibility description from
 * those texts, and sends clicks to onClick with the position as a string. The list stays as passed
 * in, since the adapter has no method to change it.
 */
package br.com.daldadex.iti.contratacao.presentation.features.myorders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.contratacao.R
import br.com.daldadex.iti.contratacao.data.dto.response.PaymentStatusType
import br.com.daldadex.iti.contratacao.presentation.model.MerchantOrderViewData
import br.com.daldadex.iti.sdk.itiktxcore.extensions.applyAccessibility
import br.com.daldadex.iti.sdk.itiktxcore.extensions.formatTimestamp
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getStringRes

@Deprecated(message = "The flow will be kept only until the new one is available in the backend")
internal class AccreditationOrderAdapter(
    private val orders: List<MerchantOrderViewData>,
    private val onClick: (MerchantOrderViewData, String) -> Unit
) : RecyclerView.Adapter<AccreditationOrderAdapter.AccreditationOrderViewHolder>() {

    /**
     * attachToRoot is false so the RecyclerView attaches the view itself while the parent's layout
     * params still apply.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AccreditationOrderViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_order_card_view, parent, false)
        return AccreditationOrderViewHolder(view)
    }

    /**
     * The count follows the constructor list, which is never replaced, so it stays the same for
     * the adapter's lifetime.
     */
    override fun getItemCount(): Int {
        return orders.size
    }

    override fun onBindViewHolder(holder: AccreditationOrderViewHolder, position: Int) {
        val order = orders[position]
        // Adding one makes numbering start at 1: the first row gets position 1 and later passes
        // "1" to onClick.
        holder.bind(order, position + 1)
    }

    /**
     * Inner so the holder can reach the adapter's onClick callback.
     */
    inner class AccreditationOrderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Views are looked up once per holder and reused each time a recycled holder is bound
         * again.
         */
        private val tvOrder = itemView.findViewById<AppCompatTextView>(R.id.tv_accreditation_order_number)
        private val tvTechnology = itemView.findViewById<AppCompatTextView>(R.id.tv_accreditation_order_technology)
        private val tvDate = itemView.findViewById<AppCompatTextView>(R.id.tv_accreditation_order_date)
        private val cvOrder = itemView.findViewById<CardView>(R.id.cv_order_card)

        /**
         * A non-null status selects the two-argument template. For example, a PENDING order uses
         * the order number plus the pending text, while an order with a null status uses the
         * number-only template.
         */
        private fun buildOrderTitle(paymentStatusText: String?, orderNumber: String): String {
            return if (paymentStatusText != null) {
                getStringRes(
                    itemView,
                    R.string.accreditation_my_orders_order_with_payment_status,
                    orderNumber,
                    paymentStatusText
                )
            } else {
                getStringRes(
                    itemView,
                    R.string.accreditation_my_orders_order,
                    orderNumber
                )
            }
        }

        /**
         * Only PENDING, CANCELLED and EXPIRED produce text; every other status returns null, so
         * the title shows no status.
         */
        private fun getPaymentStatusText(paymentStatus: PaymentStatusType): String? {
            return when (paymentStatus) {
                PaymentStatusType.PENDING -> getStringRes(
                    view = itemView,
                    id = R.string.accreditation_my_orders_order_payment_status_pending
                )
                PaymentStatusType.CANCELLED -> getStringRes(
                    view = itemView,
                    id = R.string.accreditation_my_orders_order_payment_status_cancelled
                )
                PaymentStatusType.EXPIRED -> getStringRes(
                    view = itemView,
                    id = R.string.accreditation_my_orders_order_payment_status_expired
                )
                else -> null
            }
        }

        fun bind(order: MerchantOrderViewData, position: Int) {
            val paymentStatusText: String? = getPaymentStatusText(order.paymentStatus)

            tvOrder.text = buildOrderTitle(paymentStatusText, order.orderNumber)

            // The technology line is the same string for every order and does not depend on the
            // order data.
            tvTechnology.text = getStringRes(
                itemView,
                R.string.accreditation_my_orders_machine_wifi
            )

            tvDate.text = getStringRes(
                view = itemView,
                id = R.string.accreditation_my_orders_date_time,
                order.orderDate.formatTimestamp()
            )

            // Built after the three texts are set, so the spoken description matches what is
            // shown, joined with ", ".
            val cardDescription = StringBuilder()
                .append(tvOrder.text).append(", ")
                .append(tvTechnology.text).append(", ")
                .append(tvDate.text)
                .toString()

            // Announce the card as a button to accessibility services
            cvOrder.applyAccessibility(
                contentDescription = cardDescription,
                className = "android.widget.Button"
            )

            // The listener is set again on every bind and replaces the earlier one, so a recycled
            // holder reports its current order and the position captured at bind time.
            itemView.setOnClickListener {
                onClick.invoke(order, position.toString())
            }
        }
    }
}
