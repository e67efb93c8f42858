/*
 * Models the "config" block of the account-card setup content as parsed by Gson: screen texts plus
 * nested advantages, password-creation and finish-screen objects. Its toBO builds a
 * ConfigAccountCardBO by copying the strings and calling toBO on each nested response, so
 * AccountCardResponse.toBO converts the whole tree in one call.
 */
package br.com.daldadex.iti.setup.data.accountcard.custom.response

import br.com.daldadex.iti.sdk.itiktxcore.extensions.defaultString
import br.com.daldadex.iti.setup.domain.accountcard.custom.model.ConfigAccountCardBO
import com.google.gson.annotations.SerializedName

data class ConfigAccountCardResponse(
    @SerializedName("miniTitle")
    val miniTitle: String = defaultString(),
    @SerializedName("title")
    val title: String = defaultString(),
    @SerializedName("btnAskForCard")
    val btnAskForCard: String = defaultString(),
    @SerializedName("advantages")
    val advantagesResponse: List<AdvantagesResponse> = emptyList(),
    @SerializedName("createPassword")
    val createPasswordResponse: CreatePasswordResponse = CreatePasswordResponse(),
    @SerializedName("confirmPasswordTitle")
    val confirmPasswordTitle: String = defaultString(),
    @SerializedName("sendingPhysicalCard")
    val sendingPhysicalCard: String = defaultString(),
    @SerializedName("activatingVirtualCard")
    val activatingVirtualCard: String = defaultString(),
    @SerializedName("sucessMessageScreen")
    val successMessageScreen: String = defaultString(),
    @SerializedName("finishScreen")
    val finishScreenResponse: FinishScreenResponse = FinishScreenResponse()
) {
    /**
     * Advantages are mapped one by one in their original order, so an empty list gives an empty
     * advantagesBO. The JSON key sucessMessageScreen feeds successMessageScreen.
     */
    fun toBO(): ConfigAccountCardBO {
        return ConfigAccountCardBO(
            miniTitle = miniTitle,
            title = title,
            btnAskForCard = btnAskForCard,
            advantagesBO = advantagesResponse.map { it.toBO() },
            createPasswordBO = createPasswordResponse.toBO(),
            confirmPasswordTitle = confirmPasswordTitle,
            sendingPhysicalCard = sendingPhysicalCard,
            activatingVirtualCard = activatingVirtualCard,
            successMessageScreen = successMessageScreen,
            finishScreenBO = finishScreenResponse.toBO()
        )
    }
}
