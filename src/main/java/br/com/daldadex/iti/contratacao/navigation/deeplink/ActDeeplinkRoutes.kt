/*
 * Sends an accreditation deeplink to its screen: routeDeeplink resolves the key through
 * ActDeeplink.findByKey and calls one Context navigation extension for each constant. Where needed
 * it reads the merchantid, orderid and newTrackingFlow query parameters from the uri. It passes
 * requestCode on to the denied and approved business screens. A key that matches no constant
 * causes no navigation.
 */
package br.com.daldadex.iti.contratacao.navigation.deeplink

import android.content.Context
import android.net.Uri
import br.com.daldadex.iti.contratacao.navigation.navigateToApprovedBusiness
import br.com.daldadex.iti.contratacao.navigation.navigateToDeniedBusiness
import br.com.daldadex.iti.contratacao.navigation.navigateToHubOrderDetails
import br.com.daldadex.iti.contratacao.navigation.navigateToLinkFlowRemarketing
import br.com.daldadex.iti.contratacao.navigation.navigateToMachineFlowRemarketing
import br.com.daldadex.iti.contratacao.navigation.navigateToOrderDetail
import br.com.daldadex.iti.contratacao.navigation.navigateToOrderRequestedActivity
import br.com.daldadex.iti.contratacao.navigation.navigateToPendingPix

/**
 * deeplink must be the exact enum key, and uri is read only for its query parameters.
 */
fun routeDeeplink(
    context: Context,
    deeplink: String,
    uri: Uri,
    requestCode: Int
) {
    when (ActDeeplink.findByKey(deeplink)) {
        ActDeeplink.ACCREDITATION_REQUESTS_TRACKING -> {
            // Query parameter names are matched case-sensitively, so "merchantId" would not be
            // found.
            val merchantId = uri.getQueryParameter("merchantid")
            val orderId = uri.getQueryParameter("orderid")

            // Absent means false, and "false" or "0" in any case also give false; any other value
            // selects the hub order details screen.
            val isFeatureStateRastreio = uri.getBooleanQueryParameter("newTrackingFlow", false)

            // If either id is missing this branch silently does nothing, unlike the PIX machine
            // branch below.
            if (merchantId != null && orderId != null) {
                if (isFeatureStateRastreio) {
                    context.navigateToHubOrderDetails(
                        merchantId = merchantId,
                        orderId = orderId
                    )
                } else {
                    context.navigateToOrderDetail(
                        orderId = orderId,
                        merchantId = merchantId
                    )
                }
            }
        }
        ActDeeplink.ACCREDITATION_LINK -> {
            context.navigateToLinkFlowRemarketing()
        }
        ActDeeplink.ACCREDITATION_LINK_MACHINE -> {
            context.navigateToMachineFlowRemarketing()
        }
        ActDeeplink.ACCREDITATION_DENIED_LINK -> {
            context.navigateToDeniedBusiness(false, requestCode)
        }
        ActDeeplink.ACCREDITATION_DENIED_LINK_MACHINE -> {
            context.navigateToDeniedBusiness(true, requestCode)
        }
        ActDeeplink.ACCREDITATION_APPROVED_LINK -> {
            context.navigateToApprovedBusiness(
                isMachine = false,
                requestCode = requestCode
            )
        }
        ActDeeplink.ACCREDITATION_APPROVED_LINK_MACHINE -> {
            context.navigateToApprovedBusiness(
                isMachine = true,
                requestCode = requestCode
            )
        }
        // The finished PIX case reuses the approved-business screen with the machine flag on and
        // isPix set.
        ActDeeplink.ACCREDITATION_PIX_APPROVED -> {
            context.navigateToApprovedBusiness(
                isMachine = true,
                requestCode = requestCode,
                isPix = true
            )
        }
        ActDeeplink.ACCREDITATION_PIX_MACHINE -> {
            // Missing ids become empty strings here, so this branch always navigates, even without
            // query parameters.
            val merchantId = uri.getQueryParameter("merchantid") ?: ""
            val orderId = uri.getQueryParameter("orderid") ?: ""

            val isFeatureStateRastreio = uri.getBooleanQueryParameter("newTrackingFlow", false)

            if (isFeatureStateRastreio) {
                context.navigateToPendingPix(merchantId, orderId)
            } else {
                context.navigateToOrderRequestedActivity(
                    orderId = orderId,
                    merchantId = merchantId
                )
            }
        }

        // Keys that findByKey does not recognise end here with no navigation and no error.
        null -> Unit
    }
}
