package br.com.daldadex.iti.feature.data.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
open class RequestFaqResponse(
    val vFaqs: List<RequestFaqItemResponse> = arrayListOf(),
    private val vSummary: List<SummaryItemVO> = arrayListOf()
) : Parcelable
