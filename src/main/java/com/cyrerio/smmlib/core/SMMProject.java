package com.cyrerio.smmlib.core;

/**
 * SMMProject represents an object implements behaviors/characteristics of its own Project.
 * Apps and Servers using smmlib, all need to declare per-project basis.
 */
public class SMMProject {
    
    public enum ProjectType {
        AndroidApp,
        Server,
        GWTClient,
        GWTServer;
    }

    /**
     * One project for the whole process; SMMString lookups fail until it is set.
     */
    private static ISMMProject sProject;

    public static void setProject(ISMMProject newProject) {
        sProject = newProject;
    }
    public static ISMMProject getProject() {
        return sProject;
    }
    public static boolean isInitialized() {
        return (sProject != null);
    }

    /**
     * Returns true for every module name, including null.
     */
    protected static boolean isAllowed(String moduleName) {
        return true;
    }
}
