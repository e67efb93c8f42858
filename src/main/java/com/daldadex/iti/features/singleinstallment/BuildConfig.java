package com.daldadex.iti.features.singleinstallment;

public final class BuildConfig {
}
