package com.daldadex.iti.common.data

import com.daldadex.iti.common.domain.paymentbarcode.model.CancelScheduleModel
import com.daldadex.iti.common.domain.paymentbarcode.model.CancelScheduleResponse

/** Turns the cancelled schedule the payment service answers with into the payment's model. */
class CancelScheduleMapper {
    fun map(response: CancelScheduleResponse): CancelScheduleModel = CancelScheduleModel(cancelDate = response.cancelDate)
}
