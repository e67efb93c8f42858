/*
 * Assembles the geolocation entry for a consent preferences list: the title, description, icon and
 * disclaimer are all read through the given StringResourcesProvider, so only the id is literal
 * text.
 */
package br.com.daldadex.iti.geolocationconsent.data

import br.com.daldadex.iti.geolocationconsent.R
import br.com.daldadex.iti.geolocationconsent.ui.common.StringResourcesProvider

internal object GeolocationConsentItemConst {

    /**
     * Callers that omit active get the toggle off; the id geolocation is fixed and not read from
     * resources.
     */
    internal fun createPreferenceItem(
        active: Boolean = false,
        stringResourcesProvider: StringResourcesProvider
    ): ConsentPreferenceItem =
        ConsentPreferenceItem(
            consentItem = ItemDataUse(
                id = "geolocation",
                title = stringResourcesProvider.getString(R.string.gc_consent_geolocation_title),
                description = stringResourcesProvider.getString(R.string.gc_consent_geolocation_description),
                isActive = active
            ),
            info = ItemConsentModalBO(
                icon = stringResourcesProvider.getString(R.string.icon_fraud_prevention),
                message = stringResourcesProvider.getString(R.string.gc_consent_geolocation_disclaimer)
            )
        )

}
