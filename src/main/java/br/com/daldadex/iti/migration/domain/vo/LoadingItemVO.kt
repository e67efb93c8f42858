package br.com.daldadex.iti.migration.domain.vo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One message of the migration's loading header and how long it stays, in milliseconds.
 */
@Parcelize
data class LoadingItemVO(
    val description: String,
    val delay: Int
) : Parcelable
