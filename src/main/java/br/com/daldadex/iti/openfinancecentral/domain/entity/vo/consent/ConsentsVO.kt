/*
 * Parcelable wrapper around a list of ConsentVO, where the list itself may be null.
 */
package br.com.daldadex.iti.openfinancecentral.domain.entity.vo.consent

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ConsentsVO(
    val consents: List<ConsentVO>? = null
) : Parcelable
