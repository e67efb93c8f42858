package com.daldadex.iti.features.payment.presentation

import com.daldadex.iti.common.navigate.payment.PaymentErrorRouter

/** The payment feature's error router, as PaymentQrCodeModule provides it. */
class PaymentErrorRouterImpl : PaymentErrorRouter
