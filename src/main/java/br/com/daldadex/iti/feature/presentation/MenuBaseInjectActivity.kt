/*
 * Base activity whose Koin injections resolve from the menu's own Koin application.
 */
package br.com.daldadex.iti.feature.presentation

import androidx.appcompat.app.AppCompatActivity

abstract class MenuBaseInjectActivity : AppCompatActivity(), MenuComponent
