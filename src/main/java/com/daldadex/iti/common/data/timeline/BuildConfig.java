package com.daldadex.iti.common.data.timeline;

public final class BuildConfig {
}
