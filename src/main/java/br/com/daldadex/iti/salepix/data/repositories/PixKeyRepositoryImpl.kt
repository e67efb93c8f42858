/*
 * Fetches the user's Pix keys from the remote API and returns them as Either results. Any thrown
 * Exception becomes a SalePixFailure instead of escaping to the caller.
 */
package br.com.daldadex.iti.salepix.data.repositories

import br.com.daldadex.iti.salepix.data.mappers.toUserPixKey
import br.com.daldadex.iti.salepix.data.mappers.toUserPixKeyList
import br.com.daldadex.iti.salepix.data.source.remote.PixKeyApi
import br.com.daldadex.iti.salepix.data.source.remote.extensions.toSalePixFailure
import br.com.daldadex.iti.salepix.domain.errors.SalePixFailure
import br.com.daldadex.iti.salepix.domain.models.UserPixKey
import br.com.daldadex.iti.salepix.domain.repositories.PixKeyRepository
import br.com.daldadex.iti.sdk.itiktxcore.functional.Either

internal class PixKeyRepositoryImpl(
    private val pixKeyApi: PixKeyApi
) : PixKeyRepository {

    override suspend fun fetchPixKey(): Either<SalePixFailure, UserPixKey> = try {
        // ensureSession must finish before getPixKey runs. If it throws, the key request is never
        // made and the failure is returned. fetchUserPixKeys does not make this session call.
        pixKeyApi.ensureSession()
        val response = pixKeyApi.getPixKey()
        Either.Right(response.toUserPixKey())
    } catch (error: Exception) {
        error.toSalePixFailure()
    }

    override suspend fun fetchUserPixKeys(): Either<SalePixFailure, List<UserPixKey>> = try {
        val response = pixKeyApi.getUserPixKeys()
        Either.Right(response.toUserPixKeyList())
    } catch (error: Exception) {
        error.toSalePixFailure()
    }

}
