package com.belvinex.dsappwall.model;

/**
 * One app of the wall, as the wall server sends it.
 */
public class Apps {

    /**
     * id identifies the app to Clicks; appPackage forms the store link.
     */
    private String id;
    private String appName;
    private String appIcon;
    private String appPackage;

    public String getId() {
        return id;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppIcon() {
        return appIcon;
    }

    public String getAppPackage() {
        return appPackage;
    }
}
