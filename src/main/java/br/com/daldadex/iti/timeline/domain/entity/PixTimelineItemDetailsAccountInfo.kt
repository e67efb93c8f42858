package br.com.daldadex.iti.timeline.domain.entity

/** The bank line of a pix receipt's account is the payment feature's one. */
typealias PixTimelineItemDetailsAccountInfo = com.daldadex.iti.features.payment.presentation.timeline.PixTimelineItemDetailsAccountInfo
