package com.daldadex.iti.data.whitelist

import com.daldadex.iti.domain.whitelist.WhitelistRepository

/** [WhitelistRepository] over [WhitelistApi]. */
class WhitelistRepositoryImpl(
    private val whitelistApi: WhitelistApi,
    private val whitelistResponseMapper: WhitelistResponseMapper
) : WhitelistRepository
