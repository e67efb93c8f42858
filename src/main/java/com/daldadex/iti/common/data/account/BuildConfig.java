package com.daldadex.iti.common.data.account;

public final class BuildConfig {
}
