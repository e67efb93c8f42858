package br.com.daldadex.iti.feature.ui.address

import android.app.Activity
import android.content.Context
import android.content.Intent
import br.com.daldadex.iti.feature.di.OnboardComponent
import br.com.daldadex.iti.feature.domain.model.UserAddressDTO
import br.com.daldadex.iti.feature.domain.responses.AddressResponse
import br.com.daldadex.iti.feature.ui.address.enriched.EnrichedAddressVO
import br.com.daldadex.iti.feature.routes.OnboardExternalRoutes
import org.koin.core.component.inject

/** The enriched address confirmation: the address found for the user and where each answer leads. */
interface AddressFlow {
    fun address(): EnrichedAddressVO?
    fun prepare()
    fun open(context: Context)
    fun back()
    fun proceed(context: Context)

    /** The address screens' steps: zip code, then the street and neighbourhood the lookup lacks, then number and complement. */
    companion object : OnboardComponent {
        private val routes: OnboardExternalRoutes by inject()

        /** The address being filled in, from the zip code lookup on. */
        var address = UserAddressDTO()
            private set

        /** Receives the whole address once number and complement are given (the address view model saves it). */
        var onAddressComplete: (UserAddressDTO) -> Unit = {}

        fun continueWith(context: Context, found: AddressResponse) {
            address = UserAddressDTO(
                street = found.street,
                complement = found.complement,
                neighborhood = found.neighborhood,
                city = found.city,
                zipCode = found.zipCode,
                state = found.state
            )
            context.startActivity(Intent(context, nextScreen()))
        }

        fun navigateFromStreet(context: Context, value: String) {
            address.street = value
            context.startActivity(Intent(context, nextScreen()))
        }

        fun navigateFromNeighbourhood(context: Context, value: String) {
            address.neighborhood = value
            context.startActivity(Intent(context, nextScreen()))
        }

        fun setAddressDetails(number: String, complement: String) {
            address.number = number
            address.complement = complement
            onAddressComplete(address)
        }

        fun openHelp(context: Context) {
            context.startActivity(routes.getHelpIntent(context))
        }

        fun closeFlow(activity: Activity) {
            routes.exitFlow(activity)
        }

        private fun nextScreen(): Class<*> = when {
            address.street.isBlank() -> StreetActivity::class.java
            address.neighborhood.isBlank() -> NeighbourhoodActivity::class.java
            else -> AddressDetailsActivity::class.java
        }
    }
}
