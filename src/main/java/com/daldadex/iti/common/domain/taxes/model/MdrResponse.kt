package com.daldadex.iti.common.domain.taxes.model

/** The merchant discount rate the backend answers for an amount (its callers read nothing of it yet). */
class MdrResponse
