/*
 * Exposes the account-owner lookup to callers as a thin pass-through over the injected
 * ItiAccountOwnerRepository.
 */
package com.daldadex.iti.common.domain.tedtef.usecase

import com.daldadex.iti.common.domain.tedtef.models.ItiAccountOwnerRequestDTO
import com.daldadex.iti.common.domain.tedtef.models.ItiAccountOwnerResponseDTO
import com.daldadex.iti.common.domain.tedtef.repository.ItiAccountOwnerRepository
import io.reactivex.Single
import javax.inject.Inject

class ItiAccountOwnerUseCase @Inject constructor(
    private val pixKeyRepository: ItiAccountOwnerRepository
) {

    /**
     * Passes params through unchanged and returns the repository's Single as is, so its errors and
     * threading reach the caller untouched.
     */
    fun getAccountOwner(params: ItiAccountOwnerRequestDTO): Single<ItiAccountOwnerResponseDTO> =
        pixKeyRepository.fetchAccountOwner(params)

}
