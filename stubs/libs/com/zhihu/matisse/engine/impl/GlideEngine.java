// Stand-in for Matisse's engine.impl.GlideEngine (not served by any reachable registry): the app
// hands it to the picker for thumbnails, but the stand-in picker is the system one, which draws
// its own, so it carries nothing.
package com.zhihu.matisse.engine.impl;

public class GlideEngine {
}
