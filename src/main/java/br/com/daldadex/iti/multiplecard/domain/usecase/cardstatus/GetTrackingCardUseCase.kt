package br.com.daldadex.iti.multiplecard.domain.usecase.cardstatus

/** Registered in the domain module; no screen of the tree asks for it. */
class GetTrackingCardUseCase
