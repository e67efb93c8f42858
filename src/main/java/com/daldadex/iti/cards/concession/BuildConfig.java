package com.daldadex.iti.cards.concession;

public final class BuildConfig {
}
