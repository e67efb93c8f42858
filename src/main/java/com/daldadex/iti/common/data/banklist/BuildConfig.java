package com.daldadex.iti.common.data.banklist;

public final class BuildConfig {
}
