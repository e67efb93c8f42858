package com.daldadex.iti.common.domain.address

import com.daldadex.iti.common.domain.address.model.AddressCaronteResponse
import com.daldadex.iti.common.domain.address.model.AddressResponse
import io.reactivex.Single

/** The user's addresses (the app's data module provides it). */
interface AddressRepository {
    fun getAddress(zipCode: String): Single<AddressResponse>
    fun getAwsAddress(zipCode: String): Single<AddressCaronteResponse>
}
