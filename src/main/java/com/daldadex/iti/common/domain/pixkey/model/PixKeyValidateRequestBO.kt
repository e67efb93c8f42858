package com.daldadex.iti.common.domain.pixkey.model

/** A Pix key to look up in the DICT before paying it, as the user entered it and DictInputMapper shaped it. */
data class PixKeyValidateRequestBO(val key: String)
