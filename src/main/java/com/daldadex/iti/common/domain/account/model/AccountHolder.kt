package com.daldadex.iti.common.domain.account.model

/** The holder of the user's iti account as the account service (Charon) gives it: the account's id. */
data class AccountHolder(val accountId: String)
