/*
 * A parcelable data holder pairing period, amount and message strings with an integer order that
 * defaults to zero.
 */
package br.com.daldadex.iti.rentability.domain.model.business

import android.os.Parcelable
import br.com.daldadex.iti.sdk.itiktxcore.extensions.emptyString
import kotlinx.parcelize.Parcelize

@Parcelize
data class TreeInfoItemBO(
    val period: String = emptyString(),
    val amount: String = emptyString(),
    val message: String = emptyString(),
    val order: Int = 0
) : Parcelable
