/*
 * A Parcelable value object that bundles four display strings and the PerformTransactionResponse
 * of the cancellation. @Parcelize generates the parceling code, so an instance can travel inside a
 * Bundle.
 */
package com.daldadex.iti.features.payment.presentation.pix

import android.os.Parcelable

import com.daldadex.iti.flows.paymentconfirmation.data.models.PerformTransactionResponse

import kotlinx.parcelize.Parcelize

@Parcelize
data class SuccessCancelScheduleVO(
    val name: String,
    val keyPixTransaction: String,
    val totalValue: String,
    val scheduleDate: String,
    val cancelPixScheduleResponse: PerformTransactionResponse
) : Parcelable
