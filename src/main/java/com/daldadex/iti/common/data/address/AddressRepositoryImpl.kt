/*
 * Offers two zip code lookups as Singles. getAddress wraps the backend's direct call in
 * Single.fromCallable, so it runs only on subscription and any exception it throws becomes the
 * Single's error. getAwsAddress passes the cloud service's Single through unchanged.
 */
package com.daldadex.iti.common.data.address

import android.content.Context
import com.daldadex.iti.common.domain.address.AddressRepository
import com.daldadex.iti.common.domain.address.model.AddressCaronteResponse
import com.daldadex.iti.common.domain.address.model.AddressResponse
import com.google.gson.Gson
import io.reactivex.Single

/** [AddressRepository] over the address backend and cloud service. */
class AddressRepositoryImpl(
    private val addressCloudApi: AddressCloudApi,
    private val addressApi: AddressApi,
    private val context: Context,
    private val gson: Gson
) : AddressRepository {

    override fun getAddress(zipCode: String): Single<AddressResponse> =
        Single.fromCallable { addressApi.getAddress(zipCode) }

    override fun getAwsAddress(zipCode: String): Single<AddressCaronteResponse> =
        addressCloudApi.getAddress(zipCode)
}
