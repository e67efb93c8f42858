package com.daldadex.iti.common.domain.account;

public final class BuildConfig {
}
