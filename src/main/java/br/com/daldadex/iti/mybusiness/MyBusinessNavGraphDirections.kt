package br.com.daldadex.iti.mybusiness

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

/** The global actions of my_business_nav_graph. */
class MyBusinessNavGraphDirections private constructor() {
    companion object {
        /** Leaves the feature: pops the whole graph. */
        fun toItiHome(): NavDirections = ActionOnlyNavDirections(R.id.toItiHome)
    }
}
