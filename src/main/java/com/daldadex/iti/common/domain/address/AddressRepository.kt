package com.daldadex.iti.common.domain.address

/** The user's addresses (the app's data module provides it). */
interface AddressRepository
