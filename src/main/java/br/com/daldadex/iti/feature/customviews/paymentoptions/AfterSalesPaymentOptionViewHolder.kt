/*
 * Turns a payment-option model into a terms-and-conditions summary card. It copies the title,
 * subtitle, terms and footer into the card's model, then uses the display status to decide whether
 * to show the card and whether it is enabled, and only then binds the content.
 */
package br.com.daldadex.iti.feature.customviews.paymentoptions

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.feature.customviews.AfterSalesSummaryCardTermsAndConditions
import br.com.daldadex.iti.feature.data.model.enum_.PaymentOptionItemDisplayStatus
import br.com.daldadex.iti.loanAftersales.R

class AfterSalesPaymentOptionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

  val summaryCard: AfterSalesSummaryCardTermsAndConditions =
    itemView.findViewById(R.id.after_sales_item_payment_option)

  fun bind(model: AfterSalesPaymentOptionsAdapter.Model) {
    val summaryCardModel = AfterSalesSummaryCardTermsAndConditions.Model(
      title = model.title,
      subtitle = model.subtitle,
      terms = model.terms
    )
    summaryCardModel.setFooter(model.footer)
    // Holders are recycled, so visibility is reset here; otherwise a card hidden by an earlier
    // HIDE bind would stay gone.
    summaryCard.visibility = View.VISIBLE
    // HIDE hides the card and returns before it is bound, so it gets neither new content nor an
    // enabled state.
    when (model.status) {
      PaymentOptionItemDisplayStatus.HIDE -> {
        summaryCard.visibility = View.GONE
        return
      }
      PaymentOptionItemDisplayStatus.DISABLED -> summaryCard.disable()
      // Any other status keeps whatever enabled state the card had from an earlier bind.
      PaymentOptionItemDisplayStatus.ENABLED -> summaryCard.enable()
      else -> {
        // No change.
      }
    }

    summaryCard.bind(summaryCardModel)
  }
}
