package com.lanbevio.forest.free;

public final class BuildConfig {
	public static final boolean DEBUG = false;
}
