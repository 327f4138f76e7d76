package SysaNix;

import android.util.Log;

import java.io.File;

public class CacheUtils {


    /**
     * Deletes everything under filePath, logging each entry's name under the LayaBox tag; the
     * folder itself stays.
     */
    public static void ClearCache(String filePath) {
        File cache = new File(filePath);
        deleteRecursive(cache);
    }

    /**
     * Only directories are descended; a plain file passed at the top is neither logged nor deleted.
     */
    private static void deleteRecursive(File file) {
        if (file.isDirectory()) {
            for (File f : file.listFiles()) {
                Log.i("LayaBox", "deleteRecursive: " + f.getName());
                deleteRecursive(f);
                f.delete();
            }
        }
    }
}
