/*
 * Looks up an address by zip code on the IO dispatcher and wraps the toUserAddress conversion in a
 * Complete result. A constructor flag chooses between the plain address API and the cloud API.
 * Every exception is caught and turned into an UpdatePersonResult error, including the one a null
 * response raises through !!. HTTP 422 is singled out as an invalid zip code.
 */
package br.com.daldadex.iti.personupdate.data.address.repository

import br.com.daldadex.iti.personupdate.core.extension.toErrorResult
import br.com.daldadex.iti.personupdate.core.networkstatus.Failure
import br.com.daldadex.iti.personupdate.core.networkstatus.UpdatePersonResult
import br.com.daldadex.iti.personupdate.core.networkstatus.UpdatePersonResult.Complete
import br.com.daldadex.iti.personupdate.core.networkstatus.UpdatePersonResult.Error
import br.com.daldadex.iti.personupdate.data.address.AddressApi
import br.com.daldadex.iti.personupdate.data.address.AddressCloudApi
import br.com.daldadex.iti.personupdate.data.address.model.UserAddressDTO
import br.com.daldadex.iti.sdk.itiktxcore.extensions.hasHttpCode
import br.com.daldadex.iti.sdk.itiktxcore.provider.DispatcherProvider
import kotlinx.coroutines.withContext

class GetAddressRepository(
    private val dispatcherProvider: DispatcherProvider,
    private val addressCloudApi: AddressCloudApi,
    private val addressApi: AddressApi,
    private val getCharonAddress: Boolean
) {
    suspend fun fetchAddress(params: GetAddressParams): UpdatePersonResult<UserAddressDTO> =
        withContext(dispatcherProvider.io()) {
            try {
                // The flag selects the cloud API lookup instead of the plain address API
                if (getCharonAddress.not()) {
                    val address = addressApi.getAddress(zipcode = params.zipCode)
                    Complete(address!!.toUserAddress())
                } else {
                    // The cloud API takes its query as a map keyed zip_code; the initializer still
                    // reads the method parameter because this new local is not yet in scope there.
                    val params = mapOf("zip_code" to params.zipCode)
                    val result = addressCloudApi.getAddress(params)
                    Complete(result!!.toUserAddress())
                }

            } catch (ex: Exception) {
                // HTTP 422 means the zip code was rejected
                if (ex.hasHttpCode(422)) {
                    Error(Failure.InvalidZipCode)
                } else {
                    // Any other failure, such as a NullPointerException from a null response, goes
                    // through toErrorResult.
                    ex.toErrorResult<UserAddressDTO>()
                }
            }
        }

    companion object
}
