/*
 * Signals that a chargeback flow activity could not be started.
 */
package br.com.daldadex.iti.mybusinesschargeback.navigation.routes

class MyBusinessChargebackStartFlowException(cause: Throwable) : Exception(cause)
