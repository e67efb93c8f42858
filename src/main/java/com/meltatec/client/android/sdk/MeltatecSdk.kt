/*
 * Keeps at most one running collection. start() stops any earlier run and registers
 * application-wide services in a DependencyContainer. It then builds seven device, OS and wifi
 * collectors and five sensor collectors with their dependencies injected, and wraps them in a
 * repository, control board, harvester and orchestrator before starting them. collect() serializes
 * whatever the current harvester returns, and stop() suspends the collectors and drops the run.
 * All three methods are synchronized on this object, so their calls never interleave.
 */
package com.meltatec.client.android.sdk

import android.content.Context
import android.content.IntentFilter
import android.content.SharedPreferences
import android.hardware.SensorManager
import android.net.wifi.WifiManager
import com.meltatec.client.android.sdk.backend.communication.messaging.DataSerializer
import com.meltatec.client.android.sdk.collection.CollectionControlBoard
import com.meltatec.client.android.sdk.collection.CollectionOrchestrator
import com.meltatec.client.android.sdk.collection.CollectorRepository
import com.meltatec.client.android.sdk.collection.CollectorService
import com.meltatec.client.android.sdk.collection.DataHarvester
import com.meltatec.client.android.sdk.collection.SensorEventListenerBase
import com.meltatec.client.android.sdk.collection.SensorService
import com.meltatec.client.android.sdk.collection.collectors.Collector
import com.meltatec.client.android.sdk.collection.collectors.device.model.DeviceModelCollector
import com.meltatec.client.android.sdk.collection.collectors.device.muid.MuidCollector
import com.meltatec.client.android.sdk.collection.collectors.device.network.NetworkInterfacesCollector
import com.meltatec.client.android.sdk.collection.collectors.os.mainLanguage.MainLanguageCollector
import com.meltatec.client.android.sdk.collection.collectors.os.timezone.TimeZoneCollector
import com.meltatec.client.android.sdk.collection.collectors.sensors.SensorCollectorSettings
import com.meltatec.client.android.sdk.collection.collectors.sensors.accelerometer.AccelerometerCollector
import com.meltatec.client.android.sdk.collection.collectors.sensors.accelerometer.AccelerometerCollectorSettings
import com.meltatec.client.android.sdk.collection.collectors.sensors.gyroscope.GyroscopeCollector
import com.meltatec.client.android.sdk.collection.collectors.sensors.gyroscope.GyroscopeCollectorSettings
import com.meltatec.client.android.sdk.collection.collectors.sensors.light.LightCollector
import com.meltatec.client.android.sdk.collection.collectors.sensors.light.LightCollectorSettings
import com.meltatec.client.android.sdk.collection.collectors.sensors.orientation.OrientationCollector
import com.meltatec.client.android.sdk.collection.collectors.sensors.orientation.OrientationCollectorSettings
import com.meltatec.client.android.sdk.collection.collectors.sensors.proximity.ProximityCollector
import com.meltatec.client.android.sdk.collection.collectors.sensors.proximity.ProximityCollectorSettings
import com.meltatec.client.android.sdk.collection.collectors.wifi.LatestAccessPointsCollector
import com.meltatec.client.android.sdk.collection.collectors.wifi.WifiInfoCollector
import com.meltatec.client.android.sdk.core.ApplicationCache
import com.meltatec.client.android.sdk.core.DependencyContainer
import com.meltatec.client.android.sdk.core.Utils
import com.meltatec.client.android.sdk.core.configuration.ConfigurationRepository
import com.meltatec.client.android.sdk.core.context.ContextIDCache
import com.meltatec.client.android.sdk.core.permissions.PermissionService
import com.meltatec.client.android.sdk.wrappers.BuildInfo
import com.meltatec.client.android.sdk.wrappers.JsonFactory
import com.meltatec.client.android.sdk.wrappers.Locale
import com.meltatec.client.android.sdk.wrappers.NetworkInterfaceFactory
import com.meltatec.client.android.sdk.wrappers.TimeZone
import org.json.JSONObject

/**
 * The SDK's entry. start() builds the collectors on the device and the configuration given (a
 * collector runs while its ConfigKeys switch is on) and starts them; collect() harvests what they
 * have collected, by field; stop() stops them.
 */
object MeltatecSdk {

    /**
     * Keeps the orchestrator and harvester of one run together, so stop() and collect() reach the
     * same run.
     */
    private class Running(val orchestrator: CollectionOrchestrator, val harvester: DataHarvester)

    /**
     * Null means not started; collect() then serializes an empty list and stop() does nothing.
     */
    private var collection: Running? = null

    @Synchronized
    fun start(context: Context, configuration: JSONObject) {
        // Suspends and drops any previous run before a new one replaces it.
        stop()
        // The application context is used, so the services built here hold no reference to the
        // caller's Activity or other short-lived context.
        val application = context.applicationContext
        val configurationRepository = ConfigurationRepository(configuration)
        // Each service is registered here before any collector is injected below.
        val container = DependencyContainer().apply {
            single(ConfigurationRepository::class.java, configurationRepository)
            single(ApplicationCache::class.java, ApplicationCache(application))
            single(Utils::class.java, Utils())
            single(ContextIDCache::class.java, ContextIDCache())
            single(PermissionService::class.java, PermissionService(application))
            single(SharedPreferences::class.java, application.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE))
            // If the system returns no WifiManager, this cast throws and start() fails before any
            // collector exists.
            single(WifiManager::class.java, application.getSystemService(Context.WIFI_SERVICE) as WifiManager)
            // Matches network-state-changed broadcasts for whatever the container gives this
            // filter to.
            single(IntentFilter::class.java, IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION))
            // getSystemService may return null here; SensorService accepts that, and its
            // register() then returns false, so sensor collectors only log a warning.
            single(SensorService::class.java, SensorService(application.getSystemService(SensorManager::class.java)))
            single(BuildInfo::class.java, BuildInfo())
            single(Locale::class.java, Locale())
            single(TimeZone::class.java, TimeZone())
            single(NetworkInterfaceFactory::class.java, NetworkInterfaceFactory())
        }
        // Non-sensor collectors only need injection; sensor collectors go through sensor(), which
        // also registers their settings. Twelve collectors in all.
        val collectors = listOf<Collector>(DeviceModelCollector(), MuidCollector(), NetworkInterfacesCollector(),
            TimeZoneCollector(), MainLanguageCollector(), LatestAccessPointsCollector(), WifiInfoCollector()
        ).map(container::inject) + listOf(
            container.sensor(LightCollector(), LightCollectorSettings()),
            container.sensor(ProximityCollector(), ProximityCollectorSettings()),
            container.sensor(OrientationCollector(), OrientationCollectorSettings()),
            container.sensor(AccelerometerCollector(), AccelerometerCollectorSettings()),
            container.sensor(GyroscopeCollector(), GyroscopeCollectorSettings())
        )

        // Every collector is added whatever the configuration says; the orchestrator decides
        // through CollectorService which ones run.
        val repository = CollectorRepository()
        collectors.forEach(repository::addCollector)
        val controlBoard = CollectionControlBoard()
        // The harvester and the orchestrator share the same repository and control board, so the
        // harvester reads the collectors the orchestrator placed on the board.
        val harvester = DataHarvester(repository, controlBoard)
        val orchestrator = CollectionOrchestrator(CollectorService(configurationRepository), repository,
            controlBoard, harvester, configurationRepository)
        // If startCollectors throws, collection stays null, because stop() already cleared it and
        // the assignment below is never reached.
        orchestrator.startCollectors()
        collection = Running(orchestrator, harvester)
    }

    /**
     * The data collected since the last call, by field; empty when not started.
     */
    @Synchronized
    fun collect(): JSONObject =
        DataSerializer(JsonFactory()).serialize(collection?.harvester?.harvest().orEmpty())

    @Synchronized
    fun stop() {
        // The collectors are suspended before the reference is dropped; once it is null they
        // cannot be reached any more.
        collection?.orchestrator?.suspendCollectors()
        collection = null
    }

    /**
     * A sensor collector with its settings, which the collector's own settings field gets too.
     */
    private fun <T : SensorEventListenerBase> DependencyContainer.sensor(collector: T, settings: SensorCollectorSettings): T {
        // The settings are injected and registered under their runtime class, e.g.
        // LightCollectorSettings, so later injections that ask for that class receive this same
        // object.
        single(settings.javaClass, inject(settings))
        // sensorSettings is lateinit and read by applyConfiguration before a sensor starts, so it
        // must be set here before orchestrator.startCollectors().
        return inject(collector).apply { sensorSettings = settings }
    }

    /**
     * Name of the private SharedPreferences file registered in the container.
     */
    private const val PREFERENCES = "com.meltatec.client.android.sdk"
}
