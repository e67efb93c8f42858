package com.cyvaren.android.abc.xvrs;

public final class BuildConfig {
}
