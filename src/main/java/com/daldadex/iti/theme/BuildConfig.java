package com.daldadex.iti.theme;

public final class BuildConfig {
}
