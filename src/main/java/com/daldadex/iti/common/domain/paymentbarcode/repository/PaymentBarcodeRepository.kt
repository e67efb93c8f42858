/*
 * Cancels a schedule with an authorization string, emitting the result as a single
 * CancelScheduleModel.
 */
package com.daldadex.iti.common.domain.paymentbarcode.repository

import com.daldadex.iti.common.domain.paymentbarcode.model.CancelScheduleModel
import io.reactivex.Single

interface PaymentBarcodeRepository {

    fun cancelSchedule(authorization: String): Single<CancelScheduleModel>
}
