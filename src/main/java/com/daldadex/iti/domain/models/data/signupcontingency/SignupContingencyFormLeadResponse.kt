package com.daldadex.iti.domain.models.data.signupcontingency

/** The server's answer to a lead sent from the signup contingency form. */
class SignupContingencyFormLeadResponse
