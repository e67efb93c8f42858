package com.daldadex.iti.common.data.address

import android.content.Context
import com.daldadex.iti.common.domain.address.AddressRepository
import com.google.gson.Gson

/** [AddressRepository] over the address backend and cloud service. */
class AddressRepositoryImpl(
    private val addressCloudApi: AddressCloudApi,
    private val addressApi: AddressApi,
    private val context: Context,
    private val gson: Gson
) : AddressRepository
