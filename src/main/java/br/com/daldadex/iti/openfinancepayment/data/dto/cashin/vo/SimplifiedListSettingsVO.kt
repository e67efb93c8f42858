/*
 * Holds a minimum and maximum limit, an optional redirect banner, and a button title and
 * visibility flag, and can be passed between Android components because @Parcelize generates its
 * Parcelable code.
 */
package br.com.daldadex.iti.openfinancepayment.data.dto.cashin.vo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class SimplifiedListSettingsVO(
    private val buttonTitle: String,
    private val showButton: Boolean,
    val minLimit: Double,
    val maxLimit: Double,
    val redirectBanner: RedirectBanner?
) : Parcelable
