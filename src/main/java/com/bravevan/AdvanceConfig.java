/*
 * Shared singleton reached through getInstance; its permission-check flag is always false.
 */
package com.bravevan;

public class AdvanceConfig {
    private static final AdvanceConfig instance = new AdvanceConfig();

    public static AdvanceConfig getInstance() {
        return instance;
    }

    public boolean isNeedPermissionCheck() {
        return false;
    }
}
