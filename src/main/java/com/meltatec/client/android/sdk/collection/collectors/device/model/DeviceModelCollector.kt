/*
 * Supplies the device model string as an on-demand collection item enabled by the device model
 * config key. collectItem delegates to createModel, which wraps the value read from buildInfo in a
 * DeviceModelModel.
 */
package com.meltatec.client.android.sdk.collection.collectors.device.model

import com.meltatec.client.android.sdk.backend.CollectionItem
import com.meltatec.client.android.sdk.collection.CollectorID
import com.meltatec.client.android.sdk.collection.ConfigKeys
import com.meltatec.client.android.sdk.collection.collectors.OnDemandCollector
import com.meltatec.client.android.sdk.wrappers.BuildInfo

internal class DeviceModelCollector : OnDemandCollector() {

    /**
     * Must be assigned before createModel runs, because reading a lateinit property earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var buildInfo: BuildInfo

    override val collectorId: CollectorID = CollectorID.DeviceModel

    override val configKey: ConfigKeys = ConfigKeys.enableDeviceModelFeature

    override val name: String = "device_model"

    override fun collectItem(): CollectionItem = createModel()

    fun createModel(): DeviceModelModel = DeviceModelModel(buildInfo.deviceModel)
}
