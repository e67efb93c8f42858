package com.daldadex.iti.common.domain.account.model

/** Asks the account service (Charon) for the account holder of the user [userId]. */
data class AccountHolderRequest(val userId: String)
