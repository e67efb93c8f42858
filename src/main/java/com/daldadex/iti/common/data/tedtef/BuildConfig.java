package com.daldadex.iti.common.data.tedtef;

public final class BuildConfig {
}
