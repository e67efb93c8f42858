@file:JvmName("NavigationStateKt")

package com.daldadex.iti.cards.gamification.core.navigationstate

import kotlinx.coroutines.flow.MutableStateFlow

// Publishes the state once, then resets the flow to Empty.
fun MutableStateFlow<NavigationState>.emitState(state: NavigationState) {
    value = state
    value = NavigationState.Empty
}
