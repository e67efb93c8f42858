/*
 * Hosts the game's screens with the module's theme and no action bar.
 */
package com.daldadex.iti.cards.gamification.presentation.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.daldadex.iti.cards.gamification.R
import com.daldadex.iti.cards.gamification.core.di.CustomKoinComponent
import com.daldadex.iti.cards.gamification.core.init.CardsGamificationInitializer

class GamificationLimitActivity :
    AppCompatActivity(R.layout.activity_gamification_limit),
    CustomKoinComponent {

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate, which inflates the constructor's layout, so the
        // views are built with it.
        setTheme(CardsGamificationInitializer.theme)
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
    }
}
