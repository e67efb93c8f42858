package br.com.daldadex.iti.feature.ui.address.enriched

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import br.com.daldadex.iti.feature.domain.model.UserAddressDTO
import br.com.daldadex.iti.feature.ui.address.AddressFlow
import br.com.daldadex.iti.feature.ui.address.ZipcodeActivity

/**
 * The enriched address confirmation as the onboarding opens it (OnboardRoute.showEnrichedAddress): the found
 * address; continuing confirms it, editing fills it in again from the zip code, closing goes back to [activity].
 */
class EnrichedAddressFlow(
    private val activity: AppCompatActivity,
    private val data: EnrichedAddressVO?,
    private val onComplete: (UserAddressDTO) -> Unit,
    private val onAddAddressManually: (AppCompatActivity) -> Unit
) : AddressFlow {

    override fun address(): EnrichedAddressVO? = data

    override fun prepare() {
        AddressFlow.onAddressComplete = onComplete
    }

    override fun open(context: Context) {
        context.startActivity(Intent(context, ZipcodeActivity::class.java))
    }

    override fun back() {
        onAddAddressManually(activity)
    }

    override fun proceed(context: Context) {
        onComplete(
            UserAddressDTO(
                street = data?.address.orEmpty(),
                number = data?.number.orEmpty(),
                complement = data?.complement.orEmpty(),
                city = data?.city.orEmpty(),
                zipCode = data?.zipCode.orEmpty(),
                state = data?.state.orEmpty()
            )
        )
    }
}
