package com.daldadex.iti.flows.paymentconfirmation.data

import com.daldadex.iti.flows.paymentconfirmation.data.models.LimitsValidateRequest

/**
 * Wraps the limit-validation request that FetchLimitsValidate.load sends.
 */
data class FetchLimitsValidateParams(val request: LimitsValidateRequest)
