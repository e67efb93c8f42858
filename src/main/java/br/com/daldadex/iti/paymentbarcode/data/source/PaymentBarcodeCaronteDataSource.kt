package br.com.daldadex.iti.paymentbarcode.data.source

import br.com.daldadex.iti.paymentbarcode.data.api.PaymentBarcodeCaronteApi

/** Holds the feature's Charon (encrypted) service, which declares no calls yet. */
class PaymentBarcodeCaronteDataSource(val api: PaymentBarcodeCaronteApi)
