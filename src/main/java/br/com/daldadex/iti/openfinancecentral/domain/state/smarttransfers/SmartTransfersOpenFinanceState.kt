/*
 * Outcomes of loading smart transfers; because the class is sealed, a `when` over it is
 * exhaustive, and only Success holds the loaded SmartTransfersVO.
 */
package br.com.daldadex.iti.openfinancecentral.domain.state.smarttransfers

import br.com.daldadex.iti.openfinancecentral.domain.entity.vo.smarttransfers.SmartTransfersVO

sealed class SmartTransfersOpenFinanceState {
    object Error : SmartTransfersOpenFinanceState()
    object Loading : SmartTransfersOpenFinanceState()
    object NetworkError : SmartTransfersOpenFinanceState()
    data class Success(val smartTransfers : SmartTransfersVO) : SmartTransfersOpenFinanceState()
}
