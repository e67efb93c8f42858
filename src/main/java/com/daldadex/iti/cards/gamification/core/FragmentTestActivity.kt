package com.daldadex.iti.cards.gamification.core

import androidx.appcompat.app.AppCompatActivity
import com.daldadex.iti.cards.gamification.core.di.CustomKoinComponent

/**
 * Activity class for fragment test purposes
 */
class FragmentTestActivity : AppCompatActivity(), CustomKoinComponent
