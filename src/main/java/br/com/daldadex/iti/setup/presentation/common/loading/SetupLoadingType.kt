package br.com.daldadex.iti.setup.presentation.common.loading

/** What the setup's loading dialog shows: the spinning circle, or the filled success circle. */
enum class SetupLoadingType {
    Loading,
    Success
}
