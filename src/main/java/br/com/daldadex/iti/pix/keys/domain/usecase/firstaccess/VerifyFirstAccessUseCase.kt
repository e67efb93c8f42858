package br.com.daldadex.iti.pix.keys.domain.usecase.firstaccess

import br.com.daldadex.iti.pix.keys.data.repository.PixKeyRepository
import br.com.daldadex.iti.pix.keys.service.createkey.CreateKeyServiceChannel

/** Whether the keys' onboarding is due: the first access, outside a key creation asked by another flow. */
internal class VerifyFirstAccessUseCase(
    private val repository: PixKeyRepository,
    private val createKeyServiceChannel: CreateKeyServiceChannel
) {
    suspend operator fun invoke(): Boolean = !createKeyServiceChannel.isOpen() && repository.isFirstAccess()
}
