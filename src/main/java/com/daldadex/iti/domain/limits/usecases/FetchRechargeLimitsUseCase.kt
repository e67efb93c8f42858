/*
 * Holds the recharge limits use case's dependencies: the client's limits provider, the source
 * holder builder and the session provider.
 */
package com.daldadex.iti.domain.limits.usecases

import com.daldadex.iti.domain.account.SessionProvider
import com.daldadex.iti.domain.limits.UserLimitsProvider

class FetchRechargeLimitsUseCase(
    private val userLimitsProvider: UserLimitsProvider,
    private val getClientDataAndCreateSourceHolderUseCase: GetClientDataAndCreateSourceHolderUseCase,
    private val sessionProvider: SessionProvider
)
