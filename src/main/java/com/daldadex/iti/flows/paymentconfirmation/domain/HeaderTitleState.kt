/*
 * Closed set of singleton header title states, which lets a when over them be exhaustive.
 */
package com.daldadex.iti.flows.paymentconfirmation.domain

sealed class HeaderTitleState {
    object HeaderDefault: HeaderTitleState()
    object HeaderQrCodeWithDraw: HeaderTitleState()
    object HeaderQrCodeChange: HeaderTitleState()
    object HeaderQrCodeSchedule: HeaderTitleState()
}
