package br.com.daldadex.sdk.android.cloud.extension

import br.com.daldadex.sdk.android.cloud.endpoint.request.CloudRequest
import br.com.daldadex.sdk.android.cloud.internal.mock.CloudRequestMock
import br.com.daldadex.sdk.android.cloud.response.CloudResponseMock

/**
 * Create a mock used to perform the request
 *
 * @param mock with the mock attributes
 * @return a [CloudRequestMock] instance
 */
fun CloudRequest.Builder.build(mock: CloudResponseMock): CloudRequest = CloudRequestMock(mock, this)
