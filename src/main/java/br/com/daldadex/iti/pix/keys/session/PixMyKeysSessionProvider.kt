package br.com.daldadex.iti.pix.keys.session

/** What the feature reads of the signed-in user; the app hands it in at PixMyKeys.initialize. */
interface PixMyKeysSessionProvider {
    fun getPixKey(): String
}
