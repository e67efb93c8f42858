/*
 * Parcelable holder of the payment's source, carrying only an optional name.
 */
package br.com.daldadex.iti.openfinancepayment.domain.entity.vo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SourceHolderVO(val name: String?) : Parcelable
