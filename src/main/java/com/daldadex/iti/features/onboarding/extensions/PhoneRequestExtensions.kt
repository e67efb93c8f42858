package com.daldadex.iti.features.onboarding.extensions

import com.daldadex.iti.common.domain.onboard.model.phone.PhoneValidationDTO
import com.daldadex.iti.common.domain.onboard.model.user.UserCellPhoneDTO

/** The request that sends a confirmation code to this phone on [channel] (a ConfirmationMethodChannel value). */
fun UserCellPhoneDTO.buildRequestParams(channel: Int): PhoneValidationDTO =
    PhoneValidationDTO(ddi = countryCode, ddd = areaCode, number = number, channel = channel)
