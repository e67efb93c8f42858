package br.com.daldadex.iti.contratacao.presentation.model

import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize

/** A machine manual page: title, picture, its lines and the analytics page and back action names. */
@Parcelize
data class MachineOverviewViewData(
    @StringRes val titleRes: Int,
    @DrawableRes val iconRes: Int,
    val labels: List<ItemViewData>,
    val analyticsKey: String,
    val actionName: String
) : Parcelable
