package br.com.daldadex.it.features.transfer.changepayment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.it.R
import br.com.daldadex.iti.pix.core.data.dto.PaymentMethodVO

/**
 * The cards of the change payment method screen, [verified] or not: each row shows the card's name and last digits
 * (and a mark on the selected one); a tap selects it, a long press on an unverified card asks to verify it.
 */
class ChangePaymentMethodAdapter(
    private val cards: List<PaymentMethodVO>,
    private val listener: ChangePaymentMethodListener,
    private val verified: Boolean
) : RecyclerView.Adapter<ChangePaymentMethodAdapter.CardViewHolder>() {

    class CardViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val card: TextView = view.findViewById(R.id.tvChangePaymentMethodCard)
        val selected: TextView = view.findViewById(R.id.tvChangePaymentMethodSelected)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder =
        CardViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_change_payment_method, parent, false))

    override fun getItemCount(): Int = cards.size

    override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
        val payment = cards[position]
        holder.card.text = holder.itemView.context.getString(R.string.change_payment_method_card, payment.cardName, payment.last4Digits)
        holder.selected.visibility = if (payment.selected) View.VISIBLE else View.GONE
        holder.itemView.setOnClickListener { listener.onPaymentMethodSelected(payment, position, it) }
        holder.itemView.setOnLongClickListener {
            if (!verified) listener.onPaymentMethodLongPressed(payment, position, it)
            !verified
        }
    }
}
