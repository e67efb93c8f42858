package br.com.daldadex.iti.creditcard.features.taxesandfees.data

/**
 * Interface to local source (nothing is kept locally yet).
 */
interface TaxesAndFeesLocalSource
