package com.daldadex.iti.common.domain.address.usecases

import com.daldadex.iti.common.domain.address.AddressRepository
import com.daldadex.iti.common.domain.address.model.AddressCaronteResponse
import com.daldadex.iti.common.domain.address.model.AddressResponse
import io.reactivex.Single
import javax.inject.Inject

/** The address of a zip code, from the address backend. */
class FetchAddressUseCase @Inject constructor(private val repository: AddressRepository) {
    fun fetchAddress(zipCode: String): Single<AddressResponse> = repository.getAddress(zipCode)
}

/** The address of a zip code, from the cloud service. */
class FetchAwsAddressUseCase @Inject constructor(private val repository: AddressRepository) {
    fun fetchAwsAddress(zipCode: String): Single<AddressCaronteResponse> = repository.getAwsAddress(zipCode)
}
