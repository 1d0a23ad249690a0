package com.didi.crossplatform.track.model;

/** Stand-in for the cross-platform tracker SDK's engine indicators (outside code). */
public final class EngineItem {
    private EngineItem() {
    }

    public enum CommonIndicator {
        UPDATE_CONFIG, DOWNLOAD_BUNDLE, UNZIP_BUNDLE
    }
}
