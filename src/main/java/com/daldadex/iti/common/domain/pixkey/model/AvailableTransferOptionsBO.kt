package com.daldadex.iti.common.domain.pixkey.model

/** Which ways of paying (Pix key types and bank account) the user may choose. */
data class AvailableTransferOptionsBO(
    val emailEnable: Boolean,
    val cellNumberEnable: Boolean,
    val cpfCnpjEnable: Boolean,
    val randomKeyEnable: Boolean,
    val bankAccountEnable: Boolean
)
