package com.daldadex.iti.data.whitelist

/** The whitelist backend that [WhitelistRepositoryImpl] calls. */
interface WhitelistApi
