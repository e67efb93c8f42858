/*
 * Declares an interface that has no members of its own.
 */
package br.com.daldadex.iti.creditcard.features.paymentflow.payment.presentation.mapper

interface SceneryService
