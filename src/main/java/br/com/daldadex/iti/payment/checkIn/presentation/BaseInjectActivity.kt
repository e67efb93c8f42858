/*
 * Open base activity whose dependency lookups resolve through the check-in module's own Koin
 * instance.
 */
package br.com.daldadex.iti.payment.checkIn.presentation

import androidx.appcompat.app.AppCompatActivity

open class BaseInjectActivity : AppCompatActivity(), PaymentCheckInComponent
