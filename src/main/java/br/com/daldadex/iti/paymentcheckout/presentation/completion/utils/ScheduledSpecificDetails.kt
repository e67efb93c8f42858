/*
 * Empty marker interface that tags payment detail types as scheduled payments.
 */
package br.com.daldadex.iti.paymentcheckout.presentation.completion.utils

internal interface ScheduledSpecificDetails
