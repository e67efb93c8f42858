package com.daldadex.iti.common.data.address;

public final class BuildConfig {
}
