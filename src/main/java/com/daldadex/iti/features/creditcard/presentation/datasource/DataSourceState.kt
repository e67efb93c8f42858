package com.daldadex.iti.features.creditcard.presentation.datasource

/** Where a paged list's loading is: its first page, a later page, done, empty or failed. */
enum class DataSourceState {
    INITIAL_LOADING,
    INITIAL_DONE,
    INITIAL_ERROR,
    LOADING,
    DONE,
    ERROR,
    EMPTY
}
