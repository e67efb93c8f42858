package com.daldadex.iti.common.data.address

/** The address cloud service that [AddressRepositoryImpl] calls. */
interface AddressCloudApi
