/*
 * Activity base whose subclasses resolve Koin dependencies through the feature's own context.
 */
package br.com.daldadex.iti.mygoals.presentation

import androidx.appcompat.app.AppCompatActivity

open class BaseInjectActivity : AppCompatActivity(), MyGoalsComponent
