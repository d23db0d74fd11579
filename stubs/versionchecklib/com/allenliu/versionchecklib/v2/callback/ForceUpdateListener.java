/*
 * Stand-in for the version-check library (see AllenVersionChecker): called when the user declines
 * a forced update.
 */
package com.allenliu.versionchecklib.v2.callback;

public interface ForceUpdateListener {
    void onShouldForceUpdate();
}
