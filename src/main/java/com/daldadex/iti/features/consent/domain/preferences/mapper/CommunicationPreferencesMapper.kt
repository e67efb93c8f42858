/*
 * Turns the server's preference list into screen items. Each preference gets an upper-cased id, a
 * localized title for the e-mail and push ids or else its raw name, and an on/off state. The
 * mapper only reads the DTO, and its Context is used just for string resources.
 */
package com.daldadex.iti.features.consent.domain.preferences.mapper

import android.content.Context
import com.daldadex.iti.features.consent.R
import com.daldadex.iti.features.consent.data.preferences.model.CommunicationPreferencesDTO
import com.daldadex.iti.features.consent.domain.preferences.model.CommunicationPreferenceBO
import com.daldadex.iti.features.consent.domain.preferences.model.CommunicationPreferencesBO
import java.util.Locale
import javax.inject.Inject

/** The server's preferences as the screen shows them; none stored means the user never registered. */
class CommunicationPreferencesMapper @Inject constructor(private val context: Context) {

    fun map(dto: CommunicationPreferencesDTO): CommunicationPreferencesBO {
        // A null list is treated like an empty one, so it maps to no items and isUnregistered is
        // true.
        val preferences = dto.preferences.orEmpty()
        return CommunicationPreferencesBO(
            preferences = preferences.map { preference ->
                val id = preference.preferenceName?.uppercase(Locale.getDefault()).orEmpty()
                CommunicationPreferenceBO(
                    id = id,
                    title = when (id) {
                        EMAIL -> context.getString(R.string.cc_communication_option_email)
                        PUSH -> context.getString(R.string.cc_communication_option_notification)
                        else -> preference.preferenceName.orEmpty()
                    },
                    isActive = preference.preferenceIndicator == true
                )
            },
            isUnregistered = preferences.isEmpty()
        )
    }

    private companion object {
        const val EMAIL = "E-MAIL"
        const val PUSH = "PUSH"
    }
}
