package com.zensavo.modconfiguration.api;

public final class R {
    private R() {
    }
}
