/*
 * Stores and reads a single consent flag through StatusConsentDao, wrapping the Boolean in a
 * StatusConsentEntity on save and unwrapping it on read.
 */
package br.com.daldadex.iti.feature.data.local.repository.management.statusconsent

import br.com.daldadex.iti.feature.data.local.database.dao.management.statusconsent.StatusConsentDao
import br.com.daldadex.iti.feature.data.local.entity.management.StatusConsentEntity
import br.com.daldadex.iti.feature.domain.repository.management.LocalStatusConsent

class LocalStatusConsentImpl(private val statusConsentDao: StatusConsentDao): LocalStatusConsent {

    override suspend fun saveStatusConsent(statusConsent: Boolean?) {
        // A null argument writes nothing, so any stored flag stays as it was.
        statusConsent?.let {
            val consent = StatusConsentEntity(hasConsent = it)
            statusConsentDao.insert(consent)
        }
    }

    override suspend fun getStatusConsent(): Boolean? {
        // Falls back to false when the lookup yields null, so this never returns null despite the
        // nullable return type.
        return statusConsentDao.get()?.hasConsent ?: false
    }

    override suspend fun deleteStatusConsent() {
        statusConsentDao.delete()
    }
}
