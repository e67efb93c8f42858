package br.com.daldadex.iti.sdk.tetris.charon.menu

import com.google.gson.Gson

/**
 * The menu of a Charon entry point: the operations it offers, each by name with its URL.
 */
data class Links(val operations: List<Operation>) {

    data class Operation(val name: String, val url: String)

    companion object {
        /** Reads a menu answer such as {"operations":[{"name":"balance","url":"https://…/balance"}]}. */
        fun parse(json: String): Links = Gson().fromJson(json, Links::class.java)
    }
}
