/*
 * Contract for starting facial biometry: both suspend calls take a Context, an id and a tracker
 * list, and return a FacialBiometryResult.
 */
package br.com.daldadex.sdk.android.auth_ui_tokpag.biometry.util

import android.content.Context

interface FacialBiometryService {
    suspend fun initAuthentication(context: Context, biometricId: String, trackerInit: List<String>, sessionKey: String): FacialBiometryResult

    suspend fun initFacialBiometryModule(context: Context, biometricId: String?, tracker: List<String>): FacialBiometryResult
}
