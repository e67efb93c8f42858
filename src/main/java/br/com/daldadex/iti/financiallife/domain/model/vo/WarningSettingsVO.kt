package br.com.daldadex.iti.financiallife.domain.model.vo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Whether a warning can be closed, and how long (seconds) it waits before showing again. */
@Parcelize
data class WarningSettingsVO(val closeEnabled: Boolean, val lagTimeSeconds: Int) : Parcelable
