package com.daldadex.iti.domain.whitelist

/** Whether the client's CPF is on a feature's list of allowed users (the app's data module provides it). */
interface WhitelistRepository
