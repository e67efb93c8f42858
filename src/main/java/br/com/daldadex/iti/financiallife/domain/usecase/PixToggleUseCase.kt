/*
 * Calls getPixToggle on the Pix account info repository and returns its result from a suspend
 * call.
 */
package br.com.daldadex.iti.financiallife.domain.usecase

import br.com.daldadex.iti.financiallife.data.repository.PixAccountInfoRepository

class PixToggleUseCase(private val repository: PixAccountInfoRepository) {
    suspend fun togglePix() = repository.getPixToggle()
}
