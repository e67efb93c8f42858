package com.daldadex.iti.core.router

import android.content.Context
import android.content.Intent

/** Routes the outcome of a transfer, described by [P], to the screen that shows it. */
interface TransferResponseModularizationRouter<P> {

    /** The screen that shows the transfer's outcome (its receipt, or the error it ended with). */
    fun getIntent(context: Context, params: P): Intent
}

/**
 * What a transfer ended with: its state (an error, when it failed), the server's response (when it
 * went through) and the kind of transfer.
 */
data class TransferResponseRouterParams<State, Response, Type>(
    val state: State?,
    val response: Response?,
    val transferType: Type
)
