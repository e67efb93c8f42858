package br.com.daldadex.iti.mybusinesschargeback.data.model

/** An item of the chargeback timeline (the paged list). */
interface TimelineItemVO
