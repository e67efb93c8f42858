/*
 * Wraps one chargeback timeline item as the only row type the paged list carries.
 */
package br.com.daldadex.iti.mybusinesschargeback.presentation.chargeback

import br.com.daldadex.iti.mybusinesschargeback.data.model.ChargebackTimelineItemVO

sealed class ChargebackUIModel {
    data class ChargebackItem(val item: ChargebackTimelineItemVO) : ChargebackUIModel()
}
