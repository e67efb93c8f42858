/*
 * Outcomes of loading smart transfer details, with network failure kept apart from Error so a
 * `when` can branch on each; only Success holds the details.
 */
package br.com.daldadex.iti.openfinancecentral.domain.state.smarttransfers

import br.com.daldadex.iti.openfinancecentral.domain.entity.vo.smarttransfers.SmartTransfersDetailsVO

sealed class SmartTransfersDetailsState {
    object Error : SmartTransfersDetailsState()
    object Loading : SmartTransfersDetailsState()
    object NetworkError : SmartTransfersDetailsState()
    data class Success(val smartTransfersDetails : SmartTransfersDetailsVO) : SmartTransfersDetailsState()
}
