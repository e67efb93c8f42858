package com.daldadex.iti.domain.login.usecases

import com.daldadex.iti.core.domain.UseCase
import com.daldadex.iti.domain.login.LoginRepository
import com.daldadex.iti.domain.models.data.EncryptionResponse
import io.reactivex.Single

/** Encrypts a sensitive value (the document) on the backend before it is sent on. */
class EncryptionUseCase(private val loginRepository: LoginRepository) : UseCase<EncryptionResponse, String> {

    override fun execute(params: String): Single<EncryptionResponse> = loginRepository.encrypt(params)
}
