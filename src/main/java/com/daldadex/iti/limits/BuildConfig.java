package com.daldadex.iti.limits;

public final class BuildConfig {
}
