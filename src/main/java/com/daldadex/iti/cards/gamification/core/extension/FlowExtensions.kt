package com.daldadex.iti.cards.gamification.core.extension

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The answer of one backend call as a flow: the call runs when the flow is collected and its
 * error reaches the collector.
 */
internal fun <T> apiResponse(call: suspend () -> T): Flow<T> = flow { emit(call()) }
