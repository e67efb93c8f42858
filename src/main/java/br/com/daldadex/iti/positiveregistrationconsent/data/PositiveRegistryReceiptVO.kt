/*
 * The consent receipt. It is Parcelable, so it can travel in a Bundle or Intent.
 */
package br.com.daldadex.iti.positiveregistrationconsent.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PositiveRegistryReceiptVO(
    val consentStatus: Boolean,
    val consentDate: String,
    val name: String,
    val cpf: String,
    val protocol: String
) : Parcelable
