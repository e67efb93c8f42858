package com.daldadex.iti.data.session

import br.com.daldadex.security.securestorage.SecureStorage
import com.google.gson.Gson

/** The pre-menu the sign-in keeps, as JSON in secure storage. */
class PreMenuDataSource(
    private val gson: Gson,
    private val secureStorage: SecureStorage
)
