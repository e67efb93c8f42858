/*
 * Builds the list items for a consent preferences screen from string resources read through the
 * injected Context. The geolocation item pairs a toggle row, keyed by a fixed id, with the icon
 * and disclaimer text for its modal. The help items are two icon-and-label rows.
 */
package com.daldadex.iti.features.consent.ui.preferences

import android.content.Context
import com.daldadex.iti.features.consent.R
import com.daldadex.iti.features.consent.domain.geolocation.model.ItemConsentModalBO
import com.daldadex.iti.features.consent.domain.geolocation.usecase.GetGeolocationConsentUseCase
import com.daldadex.iti.features.consent.domain.geolocation.usecase.UpdateGeolocationConsentUseCase
import com.daldadex.iti.features.consent.ui.preferences.adapter.ConsentPreferenceItem
import com.daldadex.iti.features.consent.ui.preferences.adapter.ItemDataUse
import com.daldadex.iti.features.consent.ui.preferences.adapter.PreferencesHelpItem
import javax.inject.Inject

class ConsentMyPreferencesUtil @Inject constructor(
  private val context: Context,
  val getGeolocationConsentUseCase: GetGeolocationConsentUseCase,
  val updateGeolocationConsentUseCase: UpdateGeolocationConsentUseCase,
  val consentMyPreferencesAnalytics: ConsentMyPreferencesAnalytics
) {

  /**
   * isActive only sets the toggle's starting state, so callers that omit it get an unchecked row.
   */
  fun createGeolocationItem(isActive: Boolean = false): ConsentPreferenceItem {
    return ConsentPreferenceItem(
      ItemDataUse(
        ID_GEOLOCATION, context.getString(R.string.consent_geolocation_title),
        context.getString(R.string.consent_geolocation_description), isActive
      ),
      ItemConsentModalBO(
        context.getString(R.string.icon_fraud_prevention),
        context.getString(R.string.consent_geolocation_disclaimer)
      )
    )
  }

  fun createHelpItems(): List<PreferencesHelpItem> {
    val list: MutableList<PreferencesHelpItem> = mutableListOf()
    // On an empty list, inserting at 0 and then at 1 behaves like two appends. The second insert
    // needs the first to be there already, or it throws IndexOutOfBoundsException.
    list.add(
      0,
      PreferencesHelpItem(
        context.getString(R.string.icon_attendance_outline),
        context.getString(R.string.communication_pref_attendance)
      )
    )
    list.add(
      1,
      PreferencesHelpItem(
        context.getString(R.string.icon_help_outline),
        context.getString(R.string.communication_pref_faq)
      )
    )
    return list
  }

  companion object {
    /**
     * Fixed id passed as the first argument of the geolocation ItemDataUse.
     */
    private const val ID_GEOLOCATION = "geolocation"
  }
}
