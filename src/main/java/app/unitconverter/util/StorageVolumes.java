/*
 * Lists the root paths of removable or secondary external storage volumes by taking the app's
 * external files directories and cutting each back to its volume root.
 */
package app.unitconverter.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class StorageVolumes {

  static String[] getExternalStorageDirs(Context context) {
    String secondaryStorage = System.getenv("SECONDARY_STORAGE");
    List<String> result = new ArrayList<>();
    for(File f: context.getExternalFilesDirs(null)){
      // An unmounted or unavailable volume is listed as null.
      if (f == null) continue;
      // Keeps only the part before /Android, so /storage/sdcard1/Android/data/x/files becomes
      // /storage/sdcard1. That root is then checked by a substring test against SECONDARY_STORAGE.
      String path = f.getPath().split("/Android")[0];
      if (Environment.isExternalStorageRemovable(f)
              || (secondaryStorage != null && secondaryStorage.contains(path))){
        result.add(path);
      }
    }
    return result.toArray(new String[0]);
  }


}
