package com.daldadex.ids.serverdriven

import com.daldadex.ids.serverdriven.common.typeAdapter.IDSTypeAdapterResolver
import com.daldadex.ids.serverdriven.common.typeAdapter.IDSTypeAdapterResolverImpl
import com.daldadex.ids.serverdriven.contracts.register.RegisteredTypeAdapters

internal fun IDSServerDrivenConfig.intoBeagleSdkSetup(): BeagleSdkSetup {
    return BeagleSdkSetup(
        application,
        config,
        controllerReference,
        analyticsProvider,
        deepLinkHandler,
        httpClientFactory,
        imageDownloader,
        logger,
        urlBuilder,
        viewClient,
        actions,
        operations,
        widgets,
        designSystem,
        adapterResolverList.buildTypeAdapters()
    )
}

private fun List<IDSTypeAdapterResolver>.buildTypeAdapters(): IDSTypeAdapterResolverImpl {
    return IDSTypeAdapterResolverImpl(
        RegisteredTypeAdapters.registerTypeAdapters() + this
    )
}
