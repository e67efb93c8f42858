/*
 * Passes toggle lookups straight to the data source, adding no caching, threading or mapping of
 * its own.
 */
package com.daldadex.iti.libraries.awsrequest.data

import com.daldadex.iti.libraries.awsrequest.data.model.ToggleResponse
import io.reactivex.Single

internal class AwsRequestRepositoryImpl(
    private val dataSource: AwsRequestDataSource
) : AwsRequestRepository {

    override fun getToggle(toggle: String): Single<ToggleResponse> = dataSource.getToggle(toggle)
}
