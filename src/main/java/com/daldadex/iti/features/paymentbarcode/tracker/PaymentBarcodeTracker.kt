package com.daldadex.iti.features.paymentbarcode.tracker

/** The barcode payment's tracker, one per injection. */
class PaymentBarcodeTracker
