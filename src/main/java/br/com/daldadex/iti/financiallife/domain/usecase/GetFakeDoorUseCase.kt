/*
 * Fetches the fake door release notice from the repository in one suspend call.
 */
package br.com.daldadex.iti.financiallife.domain.usecase

import br.com.daldadex.iti.financiallife.data.repository.FakeDoorRepository

class GetFakeDoorUseCase(private val fakeDoorRepository: FakeDoorRepository) {
    suspend fun getFakeDoor() = fakeDoorRepository.getFakeDoorReleaseNotice()
}
