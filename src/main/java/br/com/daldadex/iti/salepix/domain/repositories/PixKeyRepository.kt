/*
 * Source of the user's pix keys, each call returning either a SalePixFailure or the value:
 * fetchPixKey yields one UserPixKey and fetchUserPixKeys the full list.
 */
package br.com.daldadex.iti.salepix.domain.repositories

import br.com.daldadex.iti.salepix.domain.errors.SalePixFailure
import br.com.daldadex.iti.salepix.domain.models.UserPixKey
import br.com.daldadex.iti.sdk.itiktxcore.functional.Either

interface PixKeyRepository {
    /** Registers the user's key and reads it back. */
    suspend fun fetchPixKey(): Either<SalePixFailure, UserPixKey>
    suspend fun fetchUserPixKeys(): Either<SalePixFailure, List<UserPixKey>>
}
