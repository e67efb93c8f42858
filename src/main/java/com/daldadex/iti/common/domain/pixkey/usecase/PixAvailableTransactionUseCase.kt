package com.daldadex.iti.common.domain.pixkey.usecase

import com.daldadex.iti.common.domain.pixkey.model.AvailableTransferOptionsBO
import com.daldadex.iti.common.domain.pixkey.repository.PixKeyRepository
import io.reactivex.Single
import javax.inject.Inject

/** Which key types (and bank account) the user may pay to, for the manual key screen's carousel. */
class PixAvailableTransactionUseCase @Inject constructor(private val repository: PixKeyRepository) {

    fun execute(): Single<AvailableTransferOptionsBO> = repository.getAvailableTransferOptions()
}
