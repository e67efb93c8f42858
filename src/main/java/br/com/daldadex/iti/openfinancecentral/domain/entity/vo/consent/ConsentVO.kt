/*
 * Parcelable consent record whose fields all default to null, so any of them may be absent.
 */
package br.com.daldadex.iti.openfinancecentral.domain.entity.vo.consent

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ConsentVO (
    val consentId: String? = null,
    val type: String? = null,
    val amount: String? = null,
    val name: String? = null
) : Parcelable
