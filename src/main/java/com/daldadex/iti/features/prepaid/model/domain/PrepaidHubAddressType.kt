package com.daldadex.iti.features.prepaid.model.domain

/** Where a delivery address shown on the address hub comes from. */
enum class PrepaidHubAddressType {
    PREPAID_DELIVERY_ADDRESS,
    ACCOUNT_ADDRESS
}
