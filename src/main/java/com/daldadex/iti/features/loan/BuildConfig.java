package com.daldadex.iti.features.loan;

public final class BuildConfig {
}
