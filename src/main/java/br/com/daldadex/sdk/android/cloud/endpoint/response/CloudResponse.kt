package br.com.daldadex.sdk.android.cloud.endpoint.response

import br.com.daldadex.sdk.android.cloud.endpoint.model.Header
import br.com.daldadex.sdk.android.cloud.endpoint.model.Link

/** An answer's data together with its headers, status code and links (a "wrapped" response). */
data class CloudResponse<ResponseType>(
    val data: ResponseType,
    val headers: List<Header>,
    val code: Int,
    val links: List<Link>
)
