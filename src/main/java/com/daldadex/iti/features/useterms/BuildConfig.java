package com.daldadex.iti.features.useterms;

public final class BuildConfig {
}
