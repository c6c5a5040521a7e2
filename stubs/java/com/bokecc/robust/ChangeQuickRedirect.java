package com.bokecc.robust;

/**
 * Stand-in for the vendor SDK's hot-patch hook (not served). Patches are never installed here,
 * so every changeQuickRedirect field stays null.
 */
public interface ChangeQuickRedirect {
}
