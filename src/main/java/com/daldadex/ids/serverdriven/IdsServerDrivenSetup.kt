/*
 * Keeps a process-wide IdsServerDrivenSetup holding the design system, and starts the Beagle SDK
 * from an IDSServerDrivenConfig.
 */
package com.daldadex.ids.serverdriven

import br.com.zup.beagle.android.setup.DesignSystem

data class IdsServerDrivenSetup internal constructor(
    internal val designSystem: DesignSystem? = null
) {
    companion object {
        internal lateinit var environment: IdsServerDrivenSetup
            private set

        fun initialize(config: IDSServerDrivenConfig) {
            environment = IdsServerDrivenSetup(
                designSystem = config.designSystem
            )

            // environment is assigned before the SDK starts. Because it is lateinit, reading it
            // before initialize runs throws.
            config.intoBeagleSdkSetup().initialize()
        }
    }
}
