package com.daldadex.iti.features.openbankinguserconsent.domain.repository

import io.reactivex.Single

/**
 * The product (flow) that opened the consent journey, kept on the device.
 */
interface OpenBankingUserConsentLocalRepository {

    fun getProductOrigin(): Single<String>

    fun saveProductOrigin(productOrigin: String): Boolean
}
