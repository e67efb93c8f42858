/*
 * Data source that runs the toggle request inside TetrisInterceptor.
 */
package com.daldadex.iti.libraries.awsrequest.data

import com.daldadex.iti.core.base.TetrisInterceptor
import com.daldadex.iti.libraries.awsrequest.data.model.ToggleResponse
import io.reactivex.Single

internal class AwsRequestDataSource(
    private val api: AwsRequestApi
) {

    fun getToggle(toggle: String) : Single<ToggleResponse> {
        return TetrisInterceptor.intercept {
            // Only the toggle is passed, so the API's default headers apply.
            api.getToggle(toggle)
        }

    }
}
