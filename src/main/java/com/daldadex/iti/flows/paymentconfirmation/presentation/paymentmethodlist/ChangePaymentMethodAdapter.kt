/*
 * Shows a list of payment methods as RecyclerView rows and passes taps to a
 * ChangePaymentMethodListener. The adapter picks one row layout for the whole list from
 * verifiedCard. Each row's bind then decides from the item's own verified field how the row looks
 * and which callback a tap fires. Verified items get a flag themed by card colour and report a
 * selection. Other items get a default flag and grey text and report a change request. Every
 * holder is a PaymentFormHolder, which implements Binder so onBindViewHolder can hand it the item
 * at its position.
 */
package com.daldadex.iti.flows.paymentconfirmation.presentation.paymentmethodlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import br.com.daldadex.iti.pix.core.data.dto.PaymentMethodVO

import com.daldadex.iti.core.extensions.applyAccessibilityDefaults
import com.daldadex.iti.core.extensions.applySelectedState
import com.daldadex.iti.flows.paymentconfirmation.R
import com.daldadex.iti.flows.paymentconfirmation.domain.creditcard.getCardBackgroundResource
import com.daldadex.iti.flows.paymentconfirmation.domain.creditcard.getCardFlagResource
import com.daldadex.iti.flows.paymentconfirmation.domain.creditcard.getDefaultCardFlagResource
import com.elrerix.iticardthemeview.PlasticCardTheme

internal class ChangePaymentMethodAdapter(
    private val items: List<PaymentMethodVO>,
    private val listener: ChangePaymentMethodListener,
    private val verifiedCard: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = items.size

    /**
     * The safe cast leaves a holder that does not implement Binder unbound instead of throwing.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? Binder<PaymentMethodVO>)?.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // This single flag applies to every row, whatever each item's verified field says.
        val layoutId = if (verifiedCard) R.layout.item_form_of_payment else R.layout.item_form_of_payment_inative

        return PaymentFormHolder(
            LayoutInflater.from(parent.context)
                .inflate(layoutId, parent, false)
        )
    }

    interface Binder<T> {
        fun bind(item: T)
    }

    private inner class PaymentFormHolder(private val rootView: View) : RecyclerView.ViewHolder(rootView), Binder<PaymentMethodVO> {

        override fun bind(paymentMethod: PaymentMethodVO) {

            itemView.findViewById<TextView>(R.id.tvTypeMethod).text = paymentMethod.cardName
            itemView.findViewById<TextView>(R.id.tvBalanceIti).text =
                itemView.context.getString(
                    R.string.card_number_last_four_digits_short,
                    paymentMethod.last4Digits
                )

            // Set on every bind because holders are recycled, so a reused row does not keep the
            // previous item's selection.
            rootView.isSelected = paymentMethod.selected

            // A null verified is treated as unverified and takes the else branch.
            if (paymentMethod.verified == true) {

                itemView.findViewById<ImageView>(R.id.ivCardPaymentFlag)
                    .setImageResource(getCardFlagResource(paymentMethod.network, PlasticCardTheme.fromColor(paymentMethod.cardColor)))

                itemView.findViewById<ImageView>(R.id.ivCardPaymentFlag)
                    .setBackgroundResource(getCardBackgroundResource(PlasticCardTheme.fromColor(paymentMethod.cardColor)))

                // adapterPosition is read when the click happens, so it gives the row's position
                // at tap time, not at bind time.
                itemView.setOnClickListener { listener.onPaymentMethodSelected(paymentMethod, adapterPosition, rootView) }

                val cardInfo = itemView.findViewById<ConstraintLayout>(R.id.cCardSelected)
                cardInfo.applySelectedState(paymentMethod.selected)

            } else {

                rootView.findViewById<ImageView>(R.id.ivCardPaymentFlag)
                    .background = itemView.context.getDrawable(R.drawable.background_unavailable_card)

                // This flag depends only on the network, whereas verified rows also use the card
                // colour theme.
                itemView.findViewById<ImageView>(R.id.ivCardPaymentFlag)
                    .setImageResource(getDefaultCardFlagResource(paymentMethod.network))

                rootView.findViewById<TextView>(R.id.tvTypeMethod).setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.grey_dark_6B6B6B
                    )
                )

                itemView.setOnClickListener { listener.onPaymentMethodChangeRequested(paymentMethod, adapterPosition, rootView) }


            }
            // Built after both texts are set above, so it reads this item's card name and
            // formatted last four digits.
            rootView.contentDescription = "{" +
                itemView.findViewById<TextView>(R.id.tvTypeMethod).text + ", " +
                itemView.findViewById<TextView>(R.id.tvBalanceIti).text

            rootView.applyAccessibilityDefaults()
        }
    }
}
