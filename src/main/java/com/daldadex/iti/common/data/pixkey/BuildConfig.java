package com.daldadex.iti.common.data.pixkey;

public final class BuildConfig {
}
