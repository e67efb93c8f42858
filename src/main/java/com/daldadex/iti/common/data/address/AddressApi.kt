package com.daldadex.iti.common.data.address

/** The address backend that [AddressRepositoryImpl] calls. */
interface AddressApi
