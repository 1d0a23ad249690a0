package com.didi.crossplatform.track.model;

/** Stand-in for the cross-platform tracker SDK's model (outside code): the fields sent with each event. */
public class TrackerModel {
    public String sdkVersion;
    public String platform;
    public String bizName;
    public String bizId;
    public String bizVersion;
    public String appName;
    public String appVersion;
    public String pageUrl;
}
