package br.com.daldadex.iti.feature.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** What the institution's OAuth redirect handed back: the access code, token id, state and callback url. */
@Parcelize
data class OAuthResult(
    val accessCode: String?,
    val tokenId: String?,
    val state: String?,
    val callbackUrl: String?
) : Parcelable
