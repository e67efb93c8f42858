package br.com.daldadex.iti.feature.domain.model

/** Where a consent draft stands after its redirect to the institution. */
enum class ConsentDraftStatus {
    PENDING,
    SUCCESS,
    FAIL
}
