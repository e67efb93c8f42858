package com.daldadex.iti.features.openbankinguserconsent;

public final class BuildConfig {
}
