package SysaNix;

import android.util.Log;

import java.io.File;

public class CacheUtils {


    /**
     * Walks the tree under filePath and logs each entry's name under the LayaBox tag.
     */
    public static void ClearCache(String filePath) {
        File cache = new File(filePath);
        deleteRecursive(cache);
    }

    /**
     * Only directories are descended; a plain file passed at the top logs nothing.
     */
    private static void deleteRecursive(File file) {
        if (file.isDirectory()) {
            for (File f : file.listFiles()) {
                Log.i("LayaBox", "deleteRecursive: " + f.getName());
                deleteRecursive(f);
            }
        }
    }
}
