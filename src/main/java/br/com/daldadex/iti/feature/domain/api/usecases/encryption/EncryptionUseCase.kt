package br.com.daldadex.iti.feature.domain.api.usecases.encryption

import br.com.daldadex.iti.feature.domain.api.OnboardApiRepository

/** Encrypts a sensitive value (the document) on the backend before it is sent on. */
class EncryptionUseCase(private val api: OnboardApiRepository) {
    suspend fun encrypt(value: String): String = api.encrypt(value).code
}
