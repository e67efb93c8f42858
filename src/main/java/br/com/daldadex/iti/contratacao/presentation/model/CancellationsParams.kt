package br.com.daldadex.iti.contratacao.presentation.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** What the cancellations screen lists: the order (detailsData, its id) and its cancellations. */
@Parcelize
data class CancellationsParams(
    val detailsData: String = "",
    val cancellations: List<CancelationViewData> = emptyList()
) : Parcelable
