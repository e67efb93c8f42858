package br.com.daldadex.iti.feature.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What the institution's OAuth redirect handed back: the access code, token id, state and callback url;
 * hasError when the redirect carried an OAuth error instead of an authorization response.
 */
@Parcelize
data class OAuthResult(
    val accessCode: String?,
    val tokenId: String?,
    val state: String?,
    val callbackUrl: String?,
    val hasError: Boolean = false
) : Parcelable
