// Stand-in for Matisse's internal.entity.CaptureStrategy (not served by any reachable registry):
// where a camera shot is saved (the public Pictures folder, or the app's own) and the FileProvider
// authority the camera gets its output Uri from.
package com.zhihu.matisse.internal.entity;

public class CaptureStrategy {

    public final boolean isPublic;
    public final String authority;

    public CaptureStrategy(boolean isPublic, String authority) {
        this.isPublic = isPublic;
        this.authority = authority;
    }
}
