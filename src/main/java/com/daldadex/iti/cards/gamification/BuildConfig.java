package com.daldadex.iti.cards.gamification;

public final class BuildConfig {
}
