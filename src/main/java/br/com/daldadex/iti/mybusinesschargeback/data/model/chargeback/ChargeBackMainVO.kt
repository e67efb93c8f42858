/*
 * Aggregates the nullable parts of a chargeback: a title, five card fields, an information block
 * and a button, so a bare constructor call yields an all-null instance.
 */
package br.com.daldadex.iti.mybusinesschargeback.data.model.chargeback

import br.com.daldadex.iti.mybusinesschargeback.data.model.ButtonVO
import br.com.daldadex.iti.mybusinesschargeback.data.model.CardStatusListVO
import br.com.daldadex.iti.mybusinesschargeback.data.model.CardTimelineListVO

/**
 * cardStatus, cardInfo, cardPayment and cardSale share one type, so only the field name tells them
 * apart.
 */
data class ChargeBackMainVO(
    val title: ChargeBackTitleVO? = null,
    val cardStatus: CardStatusListVO? = null,
    val cardTimeline: CardTimelineListVO? = null,
    val cardInfo: CardStatusListVO? = null,
    val cardPayment: CardStatusListVO? = null,
    val cardSale: CardStatusListVO? = null,
    val information: ChargeBackInformationVO? = null,
    val button: ButtonVO? = null
)
