/*
 * Declares an empty interface, so implementing it requires no methods.
 */
package com.daldadex.iti.features.prepaid.presentation.address.adapter

interface HubAddressListener {
}
