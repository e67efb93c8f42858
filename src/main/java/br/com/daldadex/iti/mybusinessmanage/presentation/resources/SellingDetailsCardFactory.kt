/*
 * Maps a CardsDetailVO's type to a new card view for selling details, or to null for types it does
 * not handle. Each created view gets a tag equal to its TypeCard constant's name, so the view
 * carries its card type. Only the additional-information card receives the InformationDetailVO;
 * the other cards get only the context.
 */
package br.com.daldadex.iti.mybusinessmanage.presentation.resources

import android.content.Context
import android.view.View
import br.com.daldadex.iti.mybusinessmanage.data.model.sellingdetail.CardsDetailVO
import br.com.daldadex.iti.mybusinessmanage.data.model.sellingdetail.InformationDetailVO
import br.com.daldadex.iti.mybusinessmanage.data.model.sellingdetail.TypeCard
import br.com.daldadex.iti.mybusinessmanage.presentation.customviews.cards.paymentinfo.CardPaymentInformationView
import br.com.daldadex.iti.mybusinessmanage.presentation.customviews.cards.receipts.CardReceivementView
import br.com.daldadex.iti.mybusinessmanage.presentation.customviews.cards.simplelistinline.SimpleInlineListCardView
import br.com.daldadex.iti.mybusinessmanage.presentation.customviews.cards.statusinlinelist.StatusInlineListCardView
import br.com.daldadex.iti.mybusinessmanage.presentation.customviews.moreinfo.CardMoreInformationView
import br.com.daldadex.iti.mybusinessmanage.presentation.customviews.statussell.CardStatusSellView

class SellingDetailsCardFactory(
    private val context: Context,
    private val information: InformationDetailVO?,
) {

    /**
     * A new view is created on every call, and nothing is reused between calls.
     */
    fun createCardView(card: CardsDetailVO): View? {
        // TypeCard values not listed here reach the else branch and give null, and makeSectionCard
        // then builds no section for them.
        return when (card.type) {
            // The tag is the enum name as a String, for example "STATUS", not the enum constant
            // itself.
            TypeCard.STATUS -> CardStatusSellView(context).also {
                it.tag = TypeCard.STATUS.name
            }
            // The information given to the factory may be null and is forwarded unchanged.
            TypeCard.ADDITIONAL_INFORMATION -> CardMoreInformationView(
                context = context,
                informationDetail = information,
            ).also {
                it.tag = TypeCard.ADDITIONAL_INFORMATION.name
            }
            TypeCard.RECEIPT -> {
                CardReceivementView(context).also {
                    it.tag = TypeCard.RECEIPT.name
                }
            }
            TypeCard.PAYER_INFORMATION -> {
                SimpleInlineListCardView(context).also {
                    it.tag = TypeCard.PAYER_INFORMATION.name
                }
            }
            TypeCard.PIX_INFORMATION -> {
                StatusInlineListCardView(context).also {
                    it.tag = TypeCard.PIX_INFORMATION.name
                }
            }
            TypeCard.PAYMENT -> {
                CardPaymentInformationView(context).also {
                    it.tag = TypeCard.PAYMENT.name
                }
            }
            else -> null
        }
    }
}
