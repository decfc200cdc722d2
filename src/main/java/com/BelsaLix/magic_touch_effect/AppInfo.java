/*
 * A plain holder for one promoted app. Back_Activity reads its fields to show the app's name,
 * description and icon, and builds a Play Store link from the package name.
 */
package com.BelsaLix.magic_touch_effect;

/** One promoted app from the promotion backend's list. */
public class AppInfo {
    private int appCount;
    private String appName;
    private String packageName;
    /**
     * Given straight to Glide as the load source, so it holds a string Glide can load, such as a
     * web address.
     */
    private String appIcon;
    private String description;

    public int getAppCount() {
        return appCount;
    }

    public void setAppCount(int appCount) {
        this.appCount = appCount;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getAppIcon() {
        return appIcon;
    }

    public void setAppIcon(String appIcon) {
        this.appIcon = appIcon;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
