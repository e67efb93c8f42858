package br.com.daldadex.iti.financiallife.domain.model.vo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The link of a warning: its button title and target. */
@Parcelize
data class WarningDeeplinkVO(val title: String, val href: String) : Parcelable
