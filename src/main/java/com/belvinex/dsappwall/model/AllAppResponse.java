package com.belvinex.dsappwall.model;

import java.util.List;

/**
 * The wall server's answer to GetStartApps and GetStartAppsFL.
 */
public class AllAppResponse {

    /**
     * Gson leaves this null when the answer has no apps field. StartAppWall then logs and shows
     * nothing.
     */
    private List<Apps> apps;

    public List<Apps> getApps() {
        return apps;
    }
}
