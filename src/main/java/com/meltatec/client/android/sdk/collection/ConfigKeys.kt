package com.meltatec.client.android.sdk.collection

/**
 * The configuration switches of the collectors: a key's name is the boolean the configuration holds
 * for it, and a collector runs only while its switch is on.
 */
@Suppress("EnumEntryName")
enum class ConfigKeys {
    enableDeviceModelFeature,
    enableMuidFeature,
    enableNetworkInterfacesFeature,
    enableTimeZoneFeature,
    enableMainLanguageFeature,
    enableLatestAccessPointsCollection,
    isWifiInfoEvents,
    isLightEvents,
    isProximityEvents,
    isOrientationEvents,
    isAccelerometerEvents,
    isGyroEvents
}
