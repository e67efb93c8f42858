package com.daldadex.iti.features.openbankinguserconsent.data.repository

import br.com.daldadex.iti.sdk.securityStorage.SecureStorageContract

import com.daldadex.iti.core.extensions.defaultString
import com.daldadex.iti.features.openbankinguserconsent.domain.repository.OpenBankingUserConsentLocalRepository

import io.reactivex.Single

import javax.inject.Inject

class OpenBankingUserConsentLocalRepositoryImpl @Inject constructor(
    private val secureStorage: SecureStorageContract
) : OpenBankingUserConsentLocalRepository {

    override fun getProductOrigin(): Single<String> {
        // Read lazily; the Single emits the value stored at subscription time
        return Single.fromCallable {
            // The value is read on subscription, so a save made before then is seen.
            val flowOrigin = secureStorage.get(FLOW_ORIGIN, String::class.java, defaultString())
            flowOrigin
        }
    }

    override fun saveProductOrigin(productOrigin: String) =
        secureStorage.save(FLOW_ORIGIN, productOrigin)

    private companion object {
        // Changing this key orphans saved origins; reads then return defaultString().
        const val FLOW_ORIGIN = "ProductOriginOpenFinance"
    }
}
