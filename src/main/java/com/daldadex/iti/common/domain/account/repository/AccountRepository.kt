package com.daldadex.iti.common.domain.account.repository

/** The user's account data (the app's data module provides it). */
interface AccountRepository
