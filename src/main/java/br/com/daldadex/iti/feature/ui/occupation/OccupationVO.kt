package br.com.daldadex.iti.feature.ui.occupation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * An occupation the user picks on OccupationActivity, returned under "bundleOccupation".
 * isOther marks an occupation outside the CBO list.
 */
@Parcelize
data class OccupationVO(
    val code: String? = null,
    val description: String? = null,
    val isOther: Boolean = false
) : Parcelable
