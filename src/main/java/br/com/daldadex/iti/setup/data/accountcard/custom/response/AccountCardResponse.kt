/*
 * Wraps the Gson-parsed "config" object and converts it to AccountCardBO by delegating to
 * ConfigAccountCardResponse.toBO.
 */
package br.com.daldadex.iti.setup.data.accountcard.custom.response

import br.com.daldadex.iti.setup.domain.accountcard.custom.model.AccountCardBO
import com.google.gson.annotations.SerializedName

data class AccountCardResponse(
    @SerializedName("config")
    val config: ConfigAccountCardResponse = ConfigAccountCardResponse()
) {
    fun toBO() = AccountCardBO(
        config = config.toBO()
    )
}
