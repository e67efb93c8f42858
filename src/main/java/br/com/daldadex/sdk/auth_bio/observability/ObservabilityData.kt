package br.com.daldadex.sdk.auth_bio.observability

/** What the SDK's logs carry: the operation that was running and the exception it met. */
class ObservabilityData(
    var operation: String? = null,
    var exception: Exception? = null
)
