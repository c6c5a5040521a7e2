package com.bokecc.robust;

/**
 * Stand-in for the vendor SDK's hot-patch dispatcher (not served). Patches are never applied
 * here, so the result never claims the call and the patched method runs its own body.
 */
public class PatchProxy {

    public static PatchProxyResult proxy(Object[] args, Object current, ChangeQuickRedirect redirect,
                                         boolean isStatic, int methodId, Class[] paramTypes, Class returnType) {
        return new PatchProxyResult();
    }
}
