package com.daldadex.iti.features.digitalwithdrawal;

public final class BuildConfig {
}
