package com.daldadex.iti.common.domain.onboard.model.user

/** A company's legal form. */
class LegalFormItemDTO
