package com.daldadex.iti.common.domain.pixkey.usecase

import com.daldadex.iti.common.domain.pixkey.model.PixContactValidatedBO
import com.daldadex.iti.common.domain.pixkey.repository.PixKeyRepository
import io.reactivex.Single

/** Checks the saved Pix contact [idBeneficiary] against the Pix directory (owner and account). */
class PixContactValidateUseCase(private val repository: PixKeyRepository) {

    fun execute(idBeneficiary: String): Single<PixContactValidatedBO> = repository.validatePixContact(idBeneficiary)
}
