package br.com.daldadex.iti.salesforce.initSales

import android.content.Context
import com.salesforce.marketingcloud.MarketingCloudConfig

/**
 * Salesforce Marketing Cloud's start: the SDK's config (the app's Marketing Cloud application id and its
 * package name). ItApplication.initSalesforce calls `InitSdkSalesforce.Builder(this, appId).build()`.
 */
class InitSdkSalesforce private constructor(val config: MarketingCloudConfig) {

    class Builder(private val context: Context, private val applicationId: String) {
        fun build(): InitSdkSalesforce = InitSdkSalesforce(MarketingCloudConfig(applicationId, context.packageName))
    }
}
