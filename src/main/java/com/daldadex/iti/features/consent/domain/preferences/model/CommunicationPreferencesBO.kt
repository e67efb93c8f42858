/*
 * Groups a list of preference models with an unregistered flag and compares and hashes instances
 * by both values. List equality depends on order and on each CommunicationPreferenceBO's own
 * equals, so every field of every item counts. Only the list has a getter.
 */
package com.daldadex.iti.features.consent.domain.preferences.model

class CommunicationPreferencesBO(
    private val preferences: List<CommunicationPreferenceBO>,
    private val isUnregistered: Boolean
) {
    fun getPreferences(): List<CommunicationPreferenceBO> = preferences

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CommunicationPreferencesBO) return false

        return preferences == other.preferences &&
                isUnregistered == other.isUnregistered
    }

    override fun hashCode(): Int {
        var result = preferences.hashCode()
        result = 31 * result + (if (isUnregistered) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "CommunicationPreferencesBO(preferences=$preferences, isUnregistered=$isUnregistered)"
    }
}
