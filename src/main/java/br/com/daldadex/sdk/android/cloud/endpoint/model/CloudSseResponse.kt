package br.com.daldadex.sdk.android.cloud.endpoint.model

/** One server-sent event: its id and type, the parsed data and whether it is the stream's first. */
data class CloudSseResponse<ResponseType>(
    val id: String?,
    val type: String?,
    val data: ResponseType,
    val isFirstEvent: Boolean
)
