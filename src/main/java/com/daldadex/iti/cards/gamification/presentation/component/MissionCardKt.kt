package com.daldadex.iti.cards.gamification.presentation.component
