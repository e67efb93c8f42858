package br.com.daldadex.it.model.presentation.timeline.detail

/** Where a details screen's chat comes from: the text the messenger opens with. */
class TimelineItemDetailsMessengerOrigin(private val origin: String) {
    fun origin(): String = origin
}

/** Who a details screen's chat talks about: the text the messenger opens with. */
class TimelineItemDetailsMessengerContact(private val phone: String) {
    fun getPhone(): String = phone
}
