/*
 * Looks up an address by zip code and copies the repository's answer, field by field, into the
 * address form's view object. A failure is passed on unchanged.
 */
package br.com.daldadex.iti.personupdate.domain.address.usecase

import br.com.daldadex.iti.personupdate.core.networkstatus.UpdatePersonResult
import br.com.daldadex.iti.personupdate.data.address.repository.GetAddressParams
import br.com.daldadex.iti.personupdate.data.address.repository.GetAddressRepository
import br.com.daldadex.iti.personupdate.features.address.update.UpdatePersonAddressVO

/** The address of a zip code, as the address form shows it (the number is the user's to type). */
class GetAddressUseCase(private val repository: GetAddressRepository) {
    /**
     * Only a zip code is needed; it is wrapped in GetAddressParams for the repository.
     */
    class Params(val zipCode: String)

    /**
     * Error is an UpdatePersonResult<Nothing>, so with the covariant out T it can be returned as
     * this function's result without being rebuilt.
     */
    suspend operator fun invoke(params: Params): UpdatePersonResult<UpdatePersonAddressVO> =
        when (val result = repository.fetchAddress(GetAddressParams(params.zipCode))) {
            is UpdatePersonResult.Complete -> UpdatePersonResult.Complete(
                result.value.let {
                    UpdatePersonAddressVO(
                        zipCode = it.zipcode,
                        state = it.state,
                        city = it.city,
                        street = it.street,
                        neighborhood = it.neighborhood,
                        number = it.number,
                        complement = it.complement
                    )
                }
            )
            is UpdatePersonResult.Error -> result
        }
}
