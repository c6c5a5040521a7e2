package com.bokecc.robust;

/**
 * Stand-in for the vendor SDK's hot-patch result (not served): isSupported true means a patch
 * answered the call with result.
 */
public class PatchProxyResult {
    public boolean isSupported;
    public Object result;
}
