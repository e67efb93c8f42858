/*
 * Looks up the owner of an account by passing the request straight to TedTefApi. The API's Single
 * is returned unchanged, so its errors reach the caller and nothing is cached here.
 */
package com.daldadex.iti.common.data.tedtef.repository

import com.daldadex.iti.common.data.tedtef.api.TedTefApi
import com.daldadex.iti.common.domain.tedtef.models.ItiAccountOwnerRequestDTO
import com.daldadex.iti.common.domain.tedtef.models.ItiAccountOwnerResponseDTO
import com.daldadex.iti.common.domain.tedtef.repository.ItiAccountOwnerRepository
import io.reactivex.Single

class ItiAccountOwnerRepositoryImpl(
    private val api: TedTefApi
) : ItiAccountOwnerRepository {

    /**
     * Each subscription to the returned Single starts a new request.
     */
    override fun fetchAccountOwner(requestDTO: ItiAccountOwnerRequestDTO): Single<ItiAccountOwnerResponseDTO> =
        api.fetchAccountOwner(requestDTO)
}
