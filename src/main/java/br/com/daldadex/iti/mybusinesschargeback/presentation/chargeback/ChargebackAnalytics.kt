package br.com.daldadex.iti.mybusinesschargeback.presentation.chargeback

import br.com.daldadex.iti.mybusinesschargeback.analytics.trackAction
import br.com.daldadex.iti.mybusinesschargeback.presentation.chargeback.detail.chargeBackDetailState
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action

/** A click on a card of the chargeback detail, named by [tag]. */
internal fun chargeBackModel(tag: String): Action = trackAction(chargeBackDetailState(), tag)
