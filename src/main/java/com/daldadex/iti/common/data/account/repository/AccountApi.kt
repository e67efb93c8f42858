package com.daldadex.iti.common.data.account.repository

/** The account backend that [AccountRepositoryImpl] calls. */
interface AccountApi
