package com.daldadex.iti.features.openbankinguserconsent.ui.navigationargs

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** One item of the user's data as its detail screen shows it: its name and the data it covers. */
@Parcelize
data class UserInfoDataNavArgs(
    val name: String,
    val content: List<String>
) : Parcelable
