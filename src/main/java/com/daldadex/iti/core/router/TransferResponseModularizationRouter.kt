package com.daldadex.iti.core.router

/** Routes the outcome of a transfer, described by [P], to the screen that shows it. */
interface TransferResponseModularizationRouter<P>

/** What a transfer ended with: its state, the server's response and the kind of transfer. */
data class TransferResponseRouterParams<State, Response, Type>(
    val state: State,
    val response: Response,
    val transferType: Type
)
