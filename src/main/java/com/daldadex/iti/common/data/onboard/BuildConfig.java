package com.daldadex.iti.common.data.onboard;

public final class BuildConfig {
}
