package br.com.daldadex.sdk.android.cloud.endpoint.response

import br.com.daldadex.sdk.android.cloud.endpoint.model.CloudSseResponse
import br.com.daldadex.sdk.android.cloud.endpoint.request.ICloudRequestInfo
import br.com.daldadex.sdk.android.cloud.exception.CloudException

/**
 * This interface must be implemented by other classes that wants to handle cloud calls' events.
 */
interface ICloudSseEventListener<ResponseType> {

    /**
     * Triggered when a new event is received from server.
     */
    fun onEvent(requestInfo: ICloudRequestInfo, response: CloudSseResponse<ResponseType>)

    /**
     * Triggered when an error occurs.
     */
    fun onError(exception: CloudException)

}
