package br.com.daldadex.sdk.android.cloud.utils

import br.com.daldadex.sdk.android.cloud.endpoint.client.BaseCloudAdapter
import br.com.daldadex.sdk.android.cloud.endpoint.client.ClientHateoasManager
import br.com.daldadex.sdk.android.cloud.endpoint.client.CloudClientImpl
import br.com.daldadex.sdk.android.cloud.endpoint.client.CloudSseAdapter
import br.com.daldadex.sdk.android.cloud.endpoint.request.ConnectionType
import br.com.daldadex.sdk.android.cloud.endpoint.request.ICloudRequestInfo
import br.com.daldadex.sdk.android.cloud.internal.DEFAULT_DATA

/** The adapter that carries out calls of the [connectionType]. */
internal fun CloudClientImpl.createAdapter(connectionType: ConnectionType): BaseCloudAdapter =
    if (connectionType == ConnectionType.SSE) CloudSseAdapter(this) else BaseCloudAdapter(this)

/** The links kept for the request's entry point. */
internal fun BaseCloudAdapter.getLinksManager(requestInfo: ICloudRequestInfo): ClientHateoasManager =
    cloudClientImpl.linksManager(requestInfo.charonId)

/** Where the data of an answer is: the request's data path, else the client's, else [DEFAULT_DATA]. */
internal fun BaseCloudAdapter.getDataPath(requestInfo: ICloudRequestInfo): String =
    requestInfo.dataPath ?: cloudClientImpl.dataPath ?: DEFAULT_DATA

/**
 * The address of a request: the entry point's for an entry point call, the request's own where it
 * names no link, else the kept link named by its rel; path values fill the address's {name} parts.
 */
@Throws(br.com.daldadex.sdk.android.cloud.exception.CloudLinksException::class)
internal fun BaseCloudAdapter.findUrl(requestInfo: ICloudRequestInfo): String {
    val url = when {
        requestInfo.isEntryPointCall -> requestInfo.entryPointUrl
        requestInfo.requestUrl.isNotBlank() && requestInfo.rel.isNullOrEmpty() -> requestInfo.requestUrl
        else -> getLinksManager(requestInfo).getLink(requestInfo.rel.orEmpty())
    }
    return requestInfo.paths.entries.fold(url) { address, (name, value) -> address.replace("{$name}", value) }
}
