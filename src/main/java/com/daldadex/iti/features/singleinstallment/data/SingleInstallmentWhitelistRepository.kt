/*
 * Abstracts the whitelist check as a Single emitting true or false.
 */
package com.daldadex.iti.features.singleinstallment.data

import io.reactivex.Single

interface SingleInstallmentWhitelistRepository {
    fun isInWhitelist(enableFeatureId: String): Single<Boolean>
}
