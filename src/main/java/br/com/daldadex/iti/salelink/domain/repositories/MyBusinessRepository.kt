/*
 * Declares the suspending contract for loading the business's rate, with any failure returned as a
 * SaleLinkFailure on the left.
 */
package br.com.daldadex.iti.salelink.domain.repositories

import br.com.daldadex.iti.salelink.domain.errors.SaleLinkFailure
import br.com.daldadex.iti.salelink.domain.models.MyBusinessRate
import br.com.daldadex.iti.sdk.itiktxcore.functional.Either

interface MyBusinessRepository{
    suspend fun fetchMyBusinessRate() : Either<SaleLinkFailure, MyBusinessRate>
}
