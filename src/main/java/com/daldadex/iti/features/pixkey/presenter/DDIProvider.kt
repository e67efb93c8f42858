package com.daldadex.iti.features.pixkey.presenter

/** The international dialing codes ("+55", …) a phone key may start with. */
interface DDIProvider {
    fun getDdiList(): List<String>
}
