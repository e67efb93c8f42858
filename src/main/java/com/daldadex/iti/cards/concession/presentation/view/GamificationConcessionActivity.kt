/*
 * Hosts the gamification concession screens in the layout passed to the constructor, applying the
 * theme held by the initializer and hiding the action bar.
 */
package com.daldadex.iti.cards.concession.presentation.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.daldadex.iti.cards.concession.R
import com.daldadex.iti.cards.concession.core.di.CustomKoinComponent
import com.daldadex.iti.cards.concession.core.init.CardsGamificationConcessionInitializer

class GamificationConcessionActivity :
    AppCompatActivity(R.layout.activity_gamification_concession),
    CustomKoinComponent {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the views inflate with this theme.
        setTheme(CardsGamificationConcessionInitializer.themeRes)
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
    }
}
