package com.daldadex.iti.common.data.authentication;

public final class BuildConfig {
}
