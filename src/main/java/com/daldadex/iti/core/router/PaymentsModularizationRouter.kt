package com.daldadex.iti.core.router

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import android.view.View
import androidx.lifecycle.Lifecycle
import com.daldadex.iti.core.base.BaseViewModel
import com.daldadex.iti.core.base.ViewSliceBase

/** Navigation of the payment flows, for a transfer described by a [T]. */
interface PaymentsModularizationRouter<in T> {
    fun openTransferConfirmation(context: Context, transferTypeState: T, shouldFlashOnScan: Boolean, value: Parcelable?): Intent

    /** The confirmation of [transferTypeState] with no value attached. */
    fun createIntent(context: Context, transferTypeState: T, shouldFlashOnScan: Boolean): Intent =
        openTransferConfirmation(context, transferTypeState, shouldFlashOnScan, null)

    fun createValidationSlice(
        lifecycle: Lifecycle,
        containerGroup: View,
        transferTypeState: T,
        viewModel: BaseViewModel,
        value: Int?,
        shouldFlashOnScan: Boolean,
        operation: (() -> Unit)?
    ): ViewSliceBase

    /** Validates the transfer of [transferTypeState] in [containerGroup]; a valid one opens its confirmation. */
    fun navigateToConfirmation(lifecycle: Lifecycle, containerGroup: View, transferTypeState: T, viewModel: BaseViewModel): ViewSliceBase =
        createValidationSlice(lifecycle, containerGroup, transferTypeState, viewModel, null, true, null)

    fun getHomeRoute(): String

    /** The class name of the home screen. */
    fun getHomeDestination(): String

    fun homeActivityClassName(): String = getHomeDestination()

    /** The class name of the add money screen (the add money route). */
    fun addMoneyActivityClassName(): String = "br.com.daldadex.iti.addmoney.presentation.AddMoneyRoutesInitializerActivity"

    fun openChangePaymentSchedule(context: Context, transferTypeState: T, shouldShowCheckIn: Boolean): Intent

    fun openQrCodePixDetails(context: Context, transferTypeState: T, shouldShowCheckIn: Boolean): Intent

    /** The screen a rescheduled Pix QR code goes on to: its details. */
    fun openScreen(context: Context, transferTypeState: T, showNewFlow: Boolean): Intent =
        openQrCodePixDetails(context, transferTypeState, showNewFlow)

    fun openPaymentCheckIn(context: Context, transferTypeState: T, shouldFlashOnScan: Boolean, shouldUseCase: Boolean): Intent

    fun openCheckInRoute(context: Context, transferTypeState: T, shouldFlashOnScan: Boolean): Intent
}
