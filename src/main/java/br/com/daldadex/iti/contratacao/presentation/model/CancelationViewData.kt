package br.com.daldadex.iti.contratacao.presentation.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** One of an order's cancellations. */
@Parcelize
data class CancelationViewData(
    val id: String,
    val title: String,
    val status: CancelationStatus = CancelationStatus.REQUESTED
) : Parcelable
