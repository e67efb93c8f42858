/*
 * Contract for phone updates: area codes load synchronously as a Single from a local source, and
 * the update itself suspends and returns an UpdatePersonResult.
 */
package br.com.daldadex.iti.personupdate.data.phone.repository

import android.content.Context

import br.com.daldadex.iti.personupdate.core.networkstatus.Success
import br.com.daldadex.iti.personupdate.core.networkstatus.UpdatePersonResult

import io.reactivex.Single

interface UpdatePhoneRepository {
    fun loadAreaCodes(context: Context): Single<AreaCodeListResponse>
    suspend fun updatePhone(params: UpdatePhoneRepositoryParams): UpdatePersonResult<Success.PersonUpdated>
}
