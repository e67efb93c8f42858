package br.com.daldadex.iti.feature.domain.model.home

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** The loan home: which screen to open and the sections the home tabs show. */
@Parcelize
data class LoanOriginationHomeResponse(
    @SerializedName("action") val action: ActionHome,
    @SerializedName("personalOffer") val personalOffer: PersonalOfferResponse,
    @SerializedName("personalContracts") val personalContracts: ContractsResponse,
    @SerializedName("microcreditContracts") val microcreditContracts: ContractsResponse,
    @SerializedName("openFinance") val openFinance: OpenFinanceResponse?,
    @SerializedName("financeCourse") val financeCourse: FinanceCourseResponse,
    @SerializedName("timerBanner") val timerBanner: TimerBannerResponse,
    @SerializedName("proposals") val proposals: ProposalsResponse?
) : Parcelable
