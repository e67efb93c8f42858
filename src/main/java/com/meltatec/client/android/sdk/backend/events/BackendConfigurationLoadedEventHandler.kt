/*
 * Applies freshly loaded backend configuration to logging and transmission, and tells the backend
 * event service whether it is enabled. When the repository's "isEnabled" value (default true)
 * holds, it refreshes the log server address, hands the repository to the logger, sets the data
 * dispatcher's rate, and gives one shared TransmitterSettings to both the WupMessage and
 * LogMessage transmitters. All fields are lateinit and must be injected before the first event
 * arrives, or reading them throws.
 */
package com.meltatec.client.android.sdk.backend.events

import com.meltatec.client.android.sdk.backend.BackendEventService
import com.meltatec.client.android.sdk.backend.DataDispatcher
import com.meltatec.client.android.sdk.backend.communication.LogAddressUpdateService
import com.meltatec.client.android.sdk.backend.communication.Transmitter
import com.meltatec.client.android.sdk.backend.communication.TransmitterSettings
import com.meltatec.client.android.sdk.backend.communication.messaging.LogMessage
import com.meltatec.client.android.sdk.backend.communication.messaging.WupMessage
import com.meltatec.client.android.sdk.core.configuration.ConfigurationRepository
import com.meltatec.client.android.sdk.core.logging.Log
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

internal class BackendConfigurationLoadedEventHandler {
    private lateinit var configurationRepository: ConfigurationRepository
    private lateinit var logAddressUpdateService: LogAddressUpdateService
    private lateinit var backendEventService: BackendEventService
    private lateinit var wupTransmitter: Transmitter<WupMessage>
    private lateinit var logTransmitter: Transmitter<LogMessage>
    private lateinit var dataDispatcher: DataDispatcher<*>

    /**
     * POSTING delivers the event on the thread that posted it, so all of this reconfiguration runs
     * synchronously with the post.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onBackendConfigurationLoaded(backendConfigurationLoadedEvent: BackendConfigurationLoadedEvent) {
        val isEnabled = configurationRepository.getBoolean("isEnabled", true)

        if (isEnabled) {
            try {
                logAddressUpdateService.update()
            } catch (e: Exception) {
                Log.logger.log("Unable to create log server url address. ${e.message}")
            }

            Log.logger.setConfiguration(configurationRepository)

            val logMessageDispatchRate = configurationRepository.getLong("logMessageDispatchRateMsec")
            dataDispatcher.setDispatchRate(logMessageDispatchRate)

            val settings = TransmitterSettings(
                    maxRetry = configurationRepository.getInt("maxTransmissionRetry"),
                    retryDelay = configurationRepository.getInt("transmissionDelayBetweenTries"),
                    maxElements = configurationRepository.getInt("transmissionMaxNumberOfMessagesToFlush")
            )
            wupTransmitter.configure(settings)
            logTransmitter.configure(settings)
        }
        // Called last and outside the if, so the service learns a disabled state too, and when
        // enabled it is switched on only after its components are configured.
        backendEventService.setEnabled(isEnabled)
    }
}
