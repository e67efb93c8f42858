package com.daldadex.iti.common.data.qrcode;

public final class BuildConfig {
}
