/*
 * Builds the chargeback detail screen's view object from the server response. Each top-level
 * section that is null stays null. Present sections are converted by the private mappers here or
 * by the toVO and toButtonVO extensions of their own types, and nothing is reordered or filtered.
 */
package br.com.daldadex.iti.mybusinesschargeback.data.mapper.chargeback

import br.com.daldadex.iti.mybusinesschargeback.data.chargebackdetails.remote.CardStatusListResponse
import br.com.daldadex.iti.mybusinesschargeback.data.chargebackdetails.remote.CardTimelineListResponse
import br.com.daldadex.iti.mybusinesschargeback.data.chargebackdetails.remote.ChargeBackInformationResponse
import br.com.daldadex.iti.mybusinesschargeback.data.chargebackdetails.remote.ChargeBackMainResponse
import br.com.daldadex.iti.mybusinesschargeback.data.mapper.toButtonVO
import br.com.daldadex.iti.mybusinesschargeback.data.model.CardStatusListDetailVO
import br.com.daldadex.iti.mybusinesschargeback.data.model.CardStatusListVO
import br.com.daldadex.iti.mybusinesschargeback.data.model.CardTimelineListDetailVO
import br.com.daldadex.iti.mybusinesschargeback.data.model.CardTimelineListVO
import br.com.daldadex.iti.mybusinesschargeback.data.model.chargeback.ChargeBackInfoContentVO
import br.com.daldadex.iti.mybusinesschargeback.data.model.chargeback.ChargeBackInformationVO
import br.com.daldadex.iti.mybusinesschargeback.data.model.chargeback.ChargeBackMainVO
import br.com.daldadex.iti.mybusinesschargeback.data.model.chargeback.ChargeBackTitleVO

/**
 * The title is rebuilt from its title and dataTime only.
 */
fun ChargeBackMainResponse.toChargeBackMainVO() = ChargeBackMainVO(
    title = title?.let { ChargeBackTitleVO(it.title, it.dataTime) },
    cardStatus = cardStatus?.toVO(),
    cardTimeline = cardTimeline?.toVO(),
    cardInfo = cardInfo?.toVO(),
    cardPayment = cardPayment?.toVO(),
    cardSale = cardSale?.toVO(),
    information = information?.toVO(),
    button = button?.toButtonVO()
)

/**
 * Null labels and values in details become empty strings, so each detail VO holds non-null text;
 * for example, a detail with a label and a null value becomes (label, ""). icon, title and warning
 * pass through unchanged.
 */
private fun CardStatusListResponse.toVO() = CardStatusListVO(
    icon = icon,
    title = title,
    details = details.map { CardStatusListDetailVO(it.label.orEmpty(), it.value.orEmpty()) },
    warning = warning,
    footer = footer?.toVO()
)

/**
 * Applies the same empty-string rule to the timeline card's details.
 */
private fun CardTimelineListResponse.toVO() =
    CardTimelineListVO(details.map { CardTimelineListDetailVO(it.label.orEmpty(), it.value.orEmpty()) })

/**
 * Content entries keep content and info as they are.
 */
private fun ChargeBackInformationResponse.toVO() =
    ChargeBackInformationVO(title, contents.map { ChargeBackInfoContentVO(it.content, it.info) })
