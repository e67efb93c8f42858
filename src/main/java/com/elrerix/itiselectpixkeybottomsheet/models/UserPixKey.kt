package com.elrerix.itiselectpixkeybottomsheet.models

/** One of the user's Pix keys: its type as shown (e-mail, phone …) and the key itself. */
data class UserPixKey(
    val type: String,
    val key: String,
)
