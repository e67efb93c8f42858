package br.com.daldadex.iti.migration.domain.vo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** What the error screen shows, and the action its button hands on. */
@Parcelize
data class ErrorVO(
    val title: String,
    val description: String,
    val mainActionText: String?,
    val action: String,
    val icon: String
) : Parcelable
