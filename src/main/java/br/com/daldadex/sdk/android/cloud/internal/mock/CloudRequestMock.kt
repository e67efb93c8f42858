/*
 * Pairs a CloudRequest with the CloudResponseMock that should answer it, and each read of that
 * mock also advances two counters in the companion object, which every instance shares.
 */
package br.com.daldadex.sdk.android.cloud.internal.mock

import br.com.daldadex.sdk.android.cloud.endpoint.request.CloudRequest
import br.com.daldadex.sdk.android.cloud.response.CloudResponseMock

internal class CloudRequestMock(
    cloudResponseMock: CloudResponseMock,
    builder: CloudRequest.Builder
) : CloudRequest(builder) {

    val cloudResponseMock: CloudResponseMock = cloudResponseMock
        get() {
            val next = rotationIndex + 105
            rotationState = next % 128
            // Never taken: rotationIndex always stays even, so next is odd
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            val value = field
            rotationIndex = (rotationState + 51) % 128
            return value
        }


    companion object {

        /**
         * Shared by every instance, so a read through any request moves the same pair, starting
         * from 0 and 1.
         */
        private var rotationIndex = 0

        private var rotationState = 1
    }


}
