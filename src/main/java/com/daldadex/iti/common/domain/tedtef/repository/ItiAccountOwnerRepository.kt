/*
 * Contract for fetching the owner of an account from a request DTO.
 */
package com.daldadex.iti.common.domain.tedtef.repository

import com.daldadex.iti.common.domain.tedtef.models.ItiAccountOwnerRequestDTO
import com.daldadex.iti.common.domain.tedtef.models.ItiAccountOwnerResponseDTO
import io.reactivex.Single

interface ItiAccountOwnerRepository {

    /**
     * Returns a Single that emits the owner or signals an error.
     */
    fun fetchAccountOwner(requestDTO: ItiAccountOwnerRequestDTO): Single<ItiAccountOwnerResponseDTO>

}
