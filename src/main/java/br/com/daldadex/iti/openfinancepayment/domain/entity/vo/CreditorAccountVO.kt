/*
 * A parcelable view of the creditor's institution, branch and account; every field may be null.
 */
package br.com.daldadex.iti.openfinancepayment.domain.entity.vo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CreditorAccountVO(
    val participantName: String?,
    val branch: String?,
    val accountNumber: String?
) : Parcelable
