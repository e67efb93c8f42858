package br.com.daldadex.iti.reinsertion.ui.faq.details

/** Whether the customer found the answer helpful (UP), not helpful (DOWN) or has not said. */
enum class ThumbsState {
    NONE,
    UP,
    DOWN
}
