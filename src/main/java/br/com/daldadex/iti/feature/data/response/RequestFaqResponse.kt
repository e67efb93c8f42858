/*
 * Holds FAQ entries and summary items, both empty by default; the class is open so that
 * RequestFaqItauVO can extend it.
 */
package br.com.daldadex.iti.feature.data.response

import android.os.Parcelable
import br.com.daldadex.iti.routes.data.attendance.SummaryItemVO
import kotlinx.parcelize.Parcelize

@Parcelize
open class RequestFaqResponse(
    val vFaqs: List<RequestFaqItemResponse> = arrayListOf(),
    private val vSummary: List<SummaryItemVO> = arrayListOf()
) : Parcelable
