/*
 * A two-state wrapper: a loading marker, or a loaded value carrying data.
 */
package com.daldadex.iti.features.openbankinguserconsent.ui.consent.home.userinfo

sealed class StateUserConsentInfo<T> {
    class StateLoading<T> : StateUserConsentInfo<T>()
    data class StateLoaded<T>(val data: T) : StateUserConsentInfo<T>()
}
