package com.meltatec.client.android.sdk.collection

/**
 * The collectors' ids. staticFieldName is the field a collector's data is sent under: the static
 * fields' names for the device and OS collectors, the event names for the continuous ones.
 */
enum class CollectorID(val staticFieldName: String) {
    DeviceModel("device_model"),
    MUID("muid"),
    NetworkInterfaces("network_interfaces"),
    Timezone("time_zone"),
    MainLanguage("main_lang"),
    LatestAccessPoints("latest_access_points"),
    WifiHistory("wifi_history"),
    WifiInfo("wifiInfo"),
    LightEvents("lightEvents"),
    Proximity("proximityEvents"),
    OrientationEvents("orientationEvents"),
    AccelerometerEvents("accelerometerEvents"),
    GyroscopeEvents("gyroEvents")
}
