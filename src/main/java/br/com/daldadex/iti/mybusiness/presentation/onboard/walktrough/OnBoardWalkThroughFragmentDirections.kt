/*
 * Exposes the walkthrough's one exit by forwarding toItiHome to the navigation graph's own
 * toItiHome direction.
 */
package br.com.daldadex.iti.mybusiness.presentation.onboard.walktrough

import androidx.navigation.NavDirections
import br.com.daldadex.iti.mybusiness.MyBusinessNavGraphDirections

class OnBoardWalkThroughFragmentDirections private constructor() {
    companion object {
        fun toItiHome(): NavDirections = MyBusinessNavGraphDirections.toItiHome()
    }
}
