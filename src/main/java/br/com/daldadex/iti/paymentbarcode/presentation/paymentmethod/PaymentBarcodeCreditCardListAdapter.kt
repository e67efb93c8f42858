/*
 * Shows a list of credit card payment methods in a RecyclerView, one card view per model.
 * onCreateViewHolder inflates each row and CardsViewHolder looks up its card view once.
 * onBindViewHolder passes the model at each position to bind, which fills the card and sends
 * accepted taps back through onItemClick.
 */
package br.com.daldadex.iti.paymentbarcode.presentation.paymentmethod

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import br.com.daldadex.iti.paymentbarcode.R
import br.com.daldadex.iti.paymentbarcode.domain.model.PaymentBarcodePaymentMethodDetailsModel
import br.com.daldadex.iti.paymentbarcode.domain.model.state.PaymentMethodState

import com.elrerix.itipaymentmethodcardview.ItiPaymentMethodCardView

class PaymentBarcodeCreditCardListAdapter(
    private val cardList: List<PaymentBarcodePaymentMethodDetailsModel>,
    private val onItemClick: (PaymentBarcodePaymentMethodDetailsModel) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row to the parent itself.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_payment_barcode_credit_card, parent, false)
        return CardsViewHolder(view)
    }

    /**
     * The cast holds because onCreateViewHolder builds only CardsViewHolder instances.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as CardsViewHolder).bind(cardList[position])
    }

    override fun getItemCount(): Int = cardList.size

    inner class CardsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val cardView: ItiPaymentMethodCardView =
            itemView.findViewById(R.id.itiCreditPaymentMethodItem)

        fun bind(creditCardItem: PaymentBarcodePaymentMethodDetailsModel) {
            val cardColor = creditCardItem.cardColor ?: "theme1"

            // A missing color becomes theme1 and a missing fee shows as 0.0. The card is disabled
            // only when status matches OVERLIMIT's toString.
            cardView.setupCreditCardMethod(
                cardName = creditCardItem.cardName,
                brand = creditCardItem.network,
                theme = cardColor,
                lastDigits = creditCardItem.last4Digits,
                paymentValue = creditCardItem.fee?.totalAmount ?: 0.0,
                action = {
                    if(creditCardItem.status == PaymentMethodState.AVAILABLE.toString()){
                        // Taps are ignored unless status matches AVAILABLE, so an enabled card
                        // with any other status, or a null status, does nothing.
                        onItemClick(creditCardItem)
                    }
                },
                isEnabled = creditCardItem.status != PaymentMethodState.OVERLIMIT.toString(),
                menDisabled = itemView.context.getString(R.string.payment_barcode_limit_card_payment)
            )
        }
    }
}
