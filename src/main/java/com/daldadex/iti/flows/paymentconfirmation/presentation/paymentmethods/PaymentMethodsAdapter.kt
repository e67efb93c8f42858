/*
 * Shows a fixed list of payment-method cards in a RecyclerView, one PaymentMethodsViewHolder per
 * item. The adapter only forwards the selection and reload callbacks to each holder, and the
 * holder picks which one a row can fire from its card status.
 */
package com.daldadex.iti.flows.paymentconfirmation.presentation.paymentmethods

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class PaymentMethodsAdapter(
    private val cards : List<PaymentMethodCardVO>,
    private val onPaymentMethodCardVOSelected: (PaymentMethodCardVO) -> Unit,
    private val onReload: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount() = cards.size

    /**
     * viewType is ignored and every holder is a PaymentMethodsViewHolder, so the cast in
     * onBindViewHolder always holds.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createPaymentMethodsViewHolder(parent, viewType)
    }

    fun createPaymentMethodsViewHolder(parent: ViewGroup, viewType: Int): PaymentMethodsViewHolder {
        return PaymentMethodsViewHolder.create(parent, onPaymentMethodCardVOSelected, onReload)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindPaymentMethodsViewHolder(holder as PaymentMethodsViewHolder, position)
    }

    fun bindPaymentMethodsViewHolder(holder: PaymentMethodsViewHolder, position: Int) {
        holder.bind(cards[position])
    }

}
