/*
 * Wraps a success message, made Parcelable via @Parcelize for Android Bundles.
 */
package br.com.daldadex.iti.portability.domain.vo.shipping

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SalaryPortabilityMessageSuccessVO(
    val msgSuccess: String
) : Parcelable
