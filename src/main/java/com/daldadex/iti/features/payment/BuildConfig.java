package com.daldadex.iti.features.payment;

public final class BuildConfig {
}
