package com.daldadex.iti.common.data.taxes;

public final class BuildConfig {
}
