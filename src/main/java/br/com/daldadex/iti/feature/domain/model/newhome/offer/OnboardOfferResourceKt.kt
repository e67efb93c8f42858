/*
 * Maps the onboarding offer resource onto the home-module PersonalOfferResponse model.
 * toPersonalOfferResponse is the entry point: it converts the status through toFeatureStatus and
 * the calendar through toMonths, and copies the remaining Data fields across one by one. Enum
 * constants map to the constants of the same name.
 */
@file:JvmName("OnboardOfferResourceKt")

package br.com.daldadex.iti.feature.domain.model.newhome.offer

import br.com.daldadex.iti.feature.domain.model.home.FeatureStatus
import br.com.daldadex.iti.feature.domain.model.home.Month
import br.com.daldadex.iti.feature.domain.model.home.PersonalOfferDataResponse
import br.com.daldadex.iti.feature.domain.model.home.PersonalOfferResponse

/**
 * Keeps order and count, so two calendar entries yield two Months, and an empty list yields an
 * empty list.
 */
fun List<OnboardOfferCalendar>.toMonths(): List<Month>{
    return map {
        Month(year = it.year, month = it.month, days = it.days)
    }
}

/**
 * The when has no else branch, so any new StatusResource value needs its own branch here before
 * this compiles.
 */
fun toFeatureStatus(resource: StatusResource): FeatureStatus{
    return when(resource){
        StatusResource.DOCUMENT_ANALYSIS     -> FeatureStatus.DOCUMENT_ANALYSIS
        StatusResource.ERROR                 -> FeatureStatus.ERROR
        StatusResource.FEATURE_MAINTENANCE   -> FeatureStatus.FEATURE_MAINTENANCE
        StatusResource.INVISIBLE             -> FeatureStatus.INVISIBLE
        StatusResource.NOT_RELOADED          -> FeatureStatus.NOT_RELOADED
        StatusResource.SUCCESS               -> FeatureStatus.SUCCESS
    }
}

fun OnboardOfferResource.toPersonalOfferResponse(): PersonalOfferResponse? {
    // Because data is a val, this check lets the block read its fields without further null
    // handling.
    if (data != null) {
        return PersonalOfferResponse(
            status = toFeatureStatus(status),
            data = PersonalOfferDataResponse(
                ticketValueMax = data.ticketValueMax,
                ticketValueMin = data.ticketValueMin,
                solicitationId = data.solicitationId,
                productIdentification = data.productIdentification,
                productFantasyName = data.productFantasyName,
                expirationDateMax = data.expirationDateMax,
                expirationDateMin  = data.expirationDateMin,
                months = data.months.toMonths(),
                newJourney =  data.newJourney,
                suggestedPaymentDate = data.suggestedPaymentDate
            )
        )
    }

    // Without data the status is dropped as well, so even an ERROR status reaches the caller only
    // as null.
    return null
}
