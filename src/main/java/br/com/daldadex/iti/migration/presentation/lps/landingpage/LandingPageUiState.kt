/*
 * Landing-page screen state: Idle before any request, Loading once collection starts, and Success
 * holding the received LpsVO.
 */
package br.com.daldadex.iti.migration.presentation.lps.landingpage

import br.com.daldadex.iti.migration.domain.vo.LpsVO

sealed class LandingPageUiState {
    object Idle : LandingPageUiState()
    object Loading : LandingPageUiState()
    class Success(private val payload: LpsVO) : LandingPageUiState() {
        val data: LpsVO
            get() = payload
    }
}
