/*
 * Implements Beagle's required configuration as an immutable base URL and environment pair.
 */
package com.daldadex.iti.ds.serverdriven

import br.com.zup.beagle.android.setup.BeagleConfig
import br.com.zup.beagle.android.setup.Environment

data class ItiAppBeagleConfig(
    override val baseUrl: String,
    override val environment: Environment
) : BeagleConfig
