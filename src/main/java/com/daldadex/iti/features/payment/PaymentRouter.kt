/*
 * Navigation contract for the payment feature. Each method moves from a given Activity or Context
 * to one payment destination, such as limits, cash-out errors, confirmation, details, receipts,
 * Pix key entry or the Pix hub. Callers depend only on this interface, so the concrete screens are
 * chosen by whichever implementation is supplied.
 */
package com.daldadex.iti.features.payment

import android.app.Activity
import android.content.Context
import br.com.daldadex.iti.pix.core.domain.entity.TransferTypeState
import com.daldadex.iti.common.domain.pixkey.model.LimitsResponseBO
import com.daldadex.iti.features.payment.presentation.cashouterror.CashOutErrorView
import com.daldadex.iti.features.payment.presentation.pix.SuccessCancelScheduleVO
import com.daldadex.iti.flows.paymentconfirmation.data.models.PerformTransactionResponse

interface PaymentRouter {
    fun routeToLimits(activity: Activity, limits: LimitsResponseBO)
    fun routeToCashOutError(activity: Activity, cashOutError: CashOutErrorView)
    fun routeToCancelScheduleSuccess(activity: Activity, scheduleSuccess: SuccessCancelScheduleVO)
    fun goToPaymentHome(activity: Activity)
    fun goToPaymentConfirmation(activity: Activity, transferState: TransferTypeState, cashoutSchedule: Boolean, keyAddType: String?)
    fun goToPixKeyHome(activity: Activity)
    /**
     * In Kotlin, an override cannot redeclare default arguments, so requestCode defaults to 0 for
     * every implementation when it is called without one.
     */
    fun goToInsertPixKeyManual(activity: Activity, requestCode: Int = 0)
    fun goToPaymentDetails(context: Context, transactionId: String, transferState: TransferTypeState, tag: String?)
    fun goToPaymentReceipt(activity: Activity)
    fun goToErrorWithCode(activity: Activity, code: Int)
    fun goToPaymentScreen(context: Context, key: String, pixKey: TransferTypeState, isFullANT: Boolean, cashOutEnable: Boolean)
    fun goToPixHub(activity: Activity)
    fun goToTransactionResult(activity: Activity, key: PerformTransactionResponse)
    fun goToInsertPixKeyWithPhone(activity: Activity, phone: String, requestCode: Int = 0)
}
