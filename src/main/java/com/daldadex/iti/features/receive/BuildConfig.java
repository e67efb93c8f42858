package com.daldadex.iti.features.receive;

public final class BuildConfig {
}
