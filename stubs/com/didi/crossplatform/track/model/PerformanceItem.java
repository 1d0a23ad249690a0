package com.didi.crossplatform.track.model;

/** Stand-in for the cross-platform tracker SDK's performance indicators (outside code). */
public final class PerformanceItem {
    private PerformanceItem() {
    }

    public enum CommonIndicator {
        INTERACTION_TIME
    }
}
