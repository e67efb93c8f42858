package br.com.daldadex.iti.creditcard.features.invoicetimeline.remote.datasource

/** The paging state the timeline screen shows: the first page (INITIAL_*) or a following one. */
enum class DataSourceState {
    INITIAL_LOADING,
    INITIAL_DONE,
    INITIAL_ERROR,
    LOADING,
    DONE,
    ERROR
}
