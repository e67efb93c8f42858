/*
 * Binds a fixed list of PaymentHelpInfo entries to a RecyclerView with a single row type.
 * onCreateViewHolder inflates item_payment_help into an InfoHolder, and onBindViewHolder passes
 * the entry at the same position to InfoHolder.bind, which fills the row from the entry's string
 * resources.
 */
package com.daldadex.iti.features.payment.presentation.help

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daldadex.iti.core.extensions.setupAccessibility
import com.daldadex.iti.features.payment.R
import com.daldadex.iti.features.payment.infractruture.PaymentHelpInfo
import kotlinx.android.synthetic.main.item_payment_help.view.*

internal class PaymentInfoAdapter(private val list: List<PaymentHelpInfo>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only ever returns InfoHolder, so this check always passes; any other
        // holder type would stay unbound.
        if (holder is InfoHolder) {
            holder.bind(list[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        val view = layoutInflater.inflate(R.layout.item_payment_help, parent, false)
        return InfoHolder(view)
    }

    override fun getItemCount(): Int = list.size

    class InfoHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(paymentHelpInfo: PaymentHelpInfo) = with(itemView) {
            tvPaymentHelpTitle.apply {
                text = context.getString(paymentHelpInfo.titleRes)
                setupAccessibility(true)
            }
            tvPaymentHelpMessage.text = context.getString(paymentHelpInfo.messageRes)
            // The icon is shown as text: iconRes is resolved as a string and set on ivPaymentHelp.
            ivPaymentHelp.text = context.getString(paymentHelpInfo.iconRes)
        }
    }
}
