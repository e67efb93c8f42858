package com.daldadex.iti.domain.whitelist.usecase

import com.daldadex.iti.domain.whitelist.WhitelistRepository

/** Checks the client's CPF against a feature's list, through [WhitelistRepository]. */
class ValidateCpfOnWhitelistUseCase(private val repository: WhitelistRepository)
