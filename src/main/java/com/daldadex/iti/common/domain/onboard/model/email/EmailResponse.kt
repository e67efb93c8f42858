package com.daldadex.iti.common.domain.onboard.model.email

/** The answer on whether an e-mail is free. */
class EmailResponse
