/*
 * Open AppCompatActivity base whose subclasses resolve Koin dependencies from the feature's own
 * container.
 */
package br.com.daldadex.iti.paymentcheckout.presentation

import androidx.appcompat.app.AppCompatActivity

open class BaseInjectActivity : AppCompatActivity(), PaymentCheckoutComponent
