package com.daldadex.iti.domain.limits

/** The client's limits as the recharge limits use case reads them (LimitsRepository implements it). */
interface UserLimitsProvider
