package com.daldadex.iti.features.onboarding;

public final class BuildConfig {
}
