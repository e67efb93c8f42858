/*
 * Gives activities an AppCompat base whose Koin lookups use NotificationComponent's container.
 */
package br.com.daldadex.iti.notification.presentation

import androidx.appcompat.app.AppCompatActivity

open class BaseInjectActivity : AppCompatActivity(), NotificationComponent
