package com.daldadex.iti.features.signupcontingency;

public final class BuildConfig {
}
