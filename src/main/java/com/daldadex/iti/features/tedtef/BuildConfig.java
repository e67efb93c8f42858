package com.daldadex.iti.features.tedtef;

public final class BuildConfig {
}
