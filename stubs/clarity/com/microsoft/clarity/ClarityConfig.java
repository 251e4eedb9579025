// Stand-in for the Microsoft Clarity session-analytics SDK (not served here): the configuration
// the app builds, with the constructor it calls.
package com.microsoft.clarity;

import com.microsoft.clarity.models.ApplicationFramework;
import com.microsoft.clarity.models.LogLevel;

import java.util.List;

public class ClarityConfig {

    public final String projectId;
    public final String userId;
    public final LogLevel logLevel;

    public ClarityConfig(String projectId, String userId, LogLevel logLevel, boolean allowMeteredNetworkUsage,
                         boolean enableWebViewCapture, List<String> allowedDomains,
                         ApplicationFramework applicationFramework, List<String> disallowedActivities,
                         List<String> allowedActivities, boolean disableOnLowEndDevices,
                         Long maximumDailyNetworkUsageInMB) {
        this.projectId = projectId;
        this.userId = userId;
        this.logLevel = logLevel;
    }
}
