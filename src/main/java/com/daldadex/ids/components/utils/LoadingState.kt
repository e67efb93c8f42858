package com.daldadex.ids.components.utils

/** The state a loading view ends its animation in, handed to the caller's callback. */
enum class LoadingState {
    LOADING,
    SUCCESS,
    ERROR,
}
