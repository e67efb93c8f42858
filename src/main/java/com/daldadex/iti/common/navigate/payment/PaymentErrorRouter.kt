package com.daldadex.iti.common.navigate.payment

/**
 * Routes a payment's errors to their screens; the payment QR code and timeline modules provide it.
 * No caller in the tree calls a member yet.
 */
interface PaymentErrorRouter
