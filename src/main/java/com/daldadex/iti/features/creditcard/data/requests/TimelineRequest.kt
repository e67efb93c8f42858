package com.daldadex.iti.features.creditcard.data.requests

/** One page of the card's timeline: [offset] and [size] go as query parameters. */
data class TimelineRequest(val offset: Int, val size: Int?)
