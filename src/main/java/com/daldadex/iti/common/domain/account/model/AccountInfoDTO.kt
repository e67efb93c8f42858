package com.daldadex.iti.common.domain.account.model

/** The account the home service answers with. */
class AccountInfoDTO
