/*
 * Checks for a newer STM firmware and starts its upgrade.
 */
package com.selrator.wukit.devapi;

public interface StmUpgradeApi {
    boolean isNewVerionAvailable();

    int stmUpgrade();
}
