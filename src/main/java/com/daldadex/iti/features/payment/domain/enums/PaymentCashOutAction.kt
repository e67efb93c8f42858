/*
 * Lists the follow-up screens a cash-out error can send the user to.
 */
package com.daldadex.iti.features.payment.domain.enums

enum class PaymentCashOutAction {
  PIX_REDIRECT_SCREEN,
  GO_ADD_MONEY,
  PIX_LIMITS_SCREEN
}
