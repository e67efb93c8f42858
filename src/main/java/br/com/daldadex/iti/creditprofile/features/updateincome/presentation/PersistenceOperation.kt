package br.com.daldadex.iti.creditprofile.features.updateincome.presentation

/** Where the income's round trip to the backend stands. */
enum class PersistenceOperation {
    Nothing,
    LoadingFromBackend,
    SavingToBackend,
    SuccessfulPost,
    Error,
    NetworkError
}
