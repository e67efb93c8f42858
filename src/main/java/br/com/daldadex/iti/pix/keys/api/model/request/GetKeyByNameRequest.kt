/*
 * Holds the single name that a get-key-by-name request sends.
 */
package br.com.daldadex.iti.pix.keys.api.model.request

data class GetKeyByNameRequest(val name: String)
