package com.daldadex.iti.common.domain.onboard.model.phone

/** The channel a phone confirmation code goes out on; [value] is what the requests send as "confirmation_method". */
enum class ConfirmationMethodChannel(val value: Int) {
    SMS(1),
    WHATS_APP(2)
}
