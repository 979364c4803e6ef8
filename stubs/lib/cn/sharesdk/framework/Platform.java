// Stand-in for ShareSDK's cn.sharesdk.framework.Platform (the share service is not available
// here): a share target, known by its name.
package cn.sharesdk.framework;

public abstract class Platform {
    public abstract String getName();
}
