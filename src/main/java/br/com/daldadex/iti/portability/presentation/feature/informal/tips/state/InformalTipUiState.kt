/*
 * States of the informal tips screen: nothing yet, the loaded tips, or a failure passed on as is.
 */
package br.com.daldadex.iti.portability.presentation.feature.informal.tips.state

import br.com.daldadex.iti.portability.data.source.remote.SalaryPortabilityFailure
import br.com.daldadex.iti.portability.domain.vo.informal.InformalTipsVO

sealed class InformalTipUiState {
    object Idle : InformalTipUiState()
    data class Success(val tips: InformalTipsVO) : InformalTipUiState()
    data class GenericError(val failure: SalaryPortabilityFailure) : InformalTipUiState()
}
