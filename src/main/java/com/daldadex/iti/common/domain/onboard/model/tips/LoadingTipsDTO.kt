package com.daldadex.iti.common.domain.onboard.model.tips

/** The tips the onboarding shows while it loads. */
class LoadingTipsDTO
