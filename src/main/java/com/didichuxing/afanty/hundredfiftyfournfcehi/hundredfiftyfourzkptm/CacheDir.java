/*
 * Creates and exposes a "feedback" folder inside the app's internal cache directory. init must run
 * with a non-null context before getDir returns anything but null.
 */
package com.didichuxing.afanty.hundredfiftyfournfcehi.hundredfiftyfourzkptm;

import android.content.Context;

import java.io.File;

public class CacheDir {

    private static File dir;

    public static void init(Context context) {
        // A null context leaves dir as it was, so getDir keeps returning the earlier folder or
        // null.
        if (context == null) {
            return;
        }

        File innerCacheRoot = context.getCacheDir();
        dir = new File(innerCacheRoot, "feedback");
        ensureDir(dir);
    }

    public static File getDir() {
        return dir;
    }

    public static void ensureDir(File dir) {
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

}
