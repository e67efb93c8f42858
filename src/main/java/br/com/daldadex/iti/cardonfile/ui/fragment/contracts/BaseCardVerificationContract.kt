/*
 * Callbacks for the stages of card verification: start, error, cancel and registration, which
 * carries the response and an optional source map. A nested provider reads the card number and
 * brand and takes a new BIN and brand.
 */
package br.com.daldadex.iti.cardonfile.ui.fragment.contracts

import br.com.daldadex.iti.cardonfile.data.model.CardOnFileSourceMap
import br.com.daldadex.iti.cardonfile.data.model.response.RegisterCardResponse

interface BaseCardVerificationContract {

    fun onVerificationStart()
    fun onVerificationError()
    fun onVerificationCancel()
    fun onCardRegistered(response: RegisterCardResponse, sourceMap: CardOnFileSourceMap?)

    interface CardParamsProvider {
        fun getCardNumber(): String
        fun getCardBrand(): String
        fun setCardBin(bin: String)
        fun setCardBrand(brand: String)
    }
}
