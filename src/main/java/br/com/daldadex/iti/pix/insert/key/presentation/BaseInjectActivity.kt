/*
 * Activity base that resolves injected dependencies through the feature's own Koin context.
 */
package br.com.daldadex.iti.pix.insert.key.presentation

import androidx.appcompat.app.AppCompatActivity

open class BaseInjectActivity : AppCompatActivity(), PixInsertKeyComponent
