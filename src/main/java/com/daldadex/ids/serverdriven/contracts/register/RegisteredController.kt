package com.daldadex.ids.serverdriven.contracts.register

import android.app.Activity
import br.com.zup.beagle.android.navigation.BeagleControllerReference

/**
 * The activities that host server-driven navigation flows, by controller id. The IDS library
 * registers none of its own: the app registers its hosts, and an id with no host is an error.
 */
object RegisteredController : BeagleControllerReference {
    private val controllers = mutableMapOf<String?, Class<out Activity>>()

    /** Registers [activity] for [id]; a null id makes it the host for flows that name none. */
    fun register(id: String?, activity: Class<out Activity>) {
        controllers[id] = activity
    }

    override fun classFor(id: String?): Class<out Activity> =
        controllers[id] ?: controllers[null]
        ?: throw IllegalArgumentException("No activity registered for controller id $id")
}
