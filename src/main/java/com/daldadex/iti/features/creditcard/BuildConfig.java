package com.daldadex.iti.features.creditcard;

public final class BuildConfig {
}
