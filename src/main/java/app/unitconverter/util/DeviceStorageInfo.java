/*
 * Reads usage figures for four places (the system root partition, the primary external storage, a
 * second external volume, and RAM) and caches them in fields for later reads by the getters. Each
 * refresh method queries the platform once, converts the byte counts into gibibytes and a used
 * percentage, and overwrites only its own group of fields. Nothing is computed in the constructor,
 * so a getter returns 0.0 until its matching refresh call has succeeded. A failed refresh logs the
 * exception and leaves that group's earlier values in place.
 */
package app.unitconverter.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import androidx.core.content.ContextCompat;

public class DeviceStorageInfo {
    /**
     * The context is used for the external-volume lookups; the activity is used only to reach the
     * memory service in refreshMemory.
     */
    private Context context;
    private Activity activity;

    /**
     * Each group of four fields below is written only by its refresh method, and only when that
     * method reaches its end without an exception.
     */
    private double rootUsedPercent;
    private double rootUsedGb;
    private double rootTotalGb;
    private double rootAvailableGb;

    private double memoryUsedPercent;
    private double usedMemory;
    private double totalMemory;
    private double availableMemory;

    private double externalUsedPercent;
    private double externalUsedGb;
    private double externalTotalGb;
    private double externalAvailableGb;

    private double secondaryUsedPercent;
    private double secondaryUsedGb;
    private double secondaryTotalGb;
    private double secondaryAvailableGb;

    private String rootPath;
    private String externalPath;
    private String secondaryStoragePath;

    public DeviceStorageInfo(Activity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    // Only runs when a second external storage volume is present
    public void refreshSecondaryStorage() {

        try {
            // Returning early here leaves every secondary field at its previous value, 0.0 if it
            // was never set.
            if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
                return;
            if (ContextCompat.getExternalFilesDirs(context, null).length < 2) return;

            StatFs statFs = new StatFs(StorageVolumes.getExternalStorageDirs(context)[0]);
            // Bytes are divided by 1024 three times to give gibibytes: 4096-byte blocks ×
            // 1,048,576 available blocks is 4 GiB, so the result is 4.0.
            secondaryAvailableGb = (double) statFs.getBlockSizeLong() * ((double) statFs.getAvailableBlocksLong()) / 1024d / 1024d / 1024d;
            secondaryTotalGb = (double) statFs.getBlockSizeLong() * ((double) statFs.getBlockCountLong()) / 1024d / 1024d / 1024d;
            secondaryUsedGb = secondaryTotalGb - secondaryAvailableGb;
            // Worked in long bytes so that the division below truncates. With 100 blocks of which
            // 33 are available, used is 67 blocks; 67 × 4096 × 100 / (100 × 4096) gives 67, and
            // 67.9 would also give 67.
            long totalAvailable = (statFs.getBlockSizeLong() * statFs.getBlockCountLong());
            long usedAvailable = (totalAvailable - (statFs.getBlockSizeLong() * statFs.getAvailableBlocksLong()));
            usedAvailable *= 100;

            // Integer percentage of used bytes
            secondaryUsedPercent = usedAvailable / (statFs.getBlockSizeLong() * statFs.getBlockCountLong());
            secondaryStoragePath = StorageVolumes.getExternalStorageDirs(context)[0];
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void refreshExternalStorage() {
        try {
            // Uses the same arithmetic as the secondary volume, but on the primary external
            // storage directory, with no check that it is mounted.
            StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getPath());
            externalAvailableGb = (double) statFs.getBlockSizeLong() * ((double) statFs.getAvailableBlocksLong()) / 1024d / 1024d / 1024d;
            externalTotalGb = (double) statFs.getBlockSizeLong() * ((double) statFs.getBlockCountLong()) / 1024d / 1024d / 1024d;
            externalUsedGb = externalTotalGb - externalAvailableGb;
            long totalAvailable = (statFs.getBlockSizeLong() * statFs.getBlockCountLong());
            long usedAvailable = (totalAvailable - (statFs.getBlockSizeLong() * statFs.getAvailableBlocksLong()));
            usedAvailable *= 100;

            externalUsedPercent = usedAvailable / (statFs.getBlockSizeLong() * statFs.getBlockCountLong());
            externalPath = Environment.getExternalStorageDirectory().getPath();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void refreshMemory() {
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();

        try {
            // This needs a live Activity. The values written below are in mebibytes, not
            // gibibytes.
            ActivityManager activityManager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
            activityManager.getMemoryInfo(mi);

            // Long division by 1024 twice drops partial mebibytes before the value is stored as a
            // double.
            availableMemory = mi.availMem / 1024 / 1024;
            totalMemory = mi.totalMem / 1024 / 1024;
            usedMemory = totalMemory - availableMemory;

            // Unlike the storage percentages, this is double division, so it keeps fractions: 3000
            // MiB used of 4000 gives 75.0, and 3001 gives 75.025.
            memoryUsedPercent = (usedMemory * 100) / totalMemory;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void refreshRootStorage() {
        try {
            // The root figures use the same block arithmetic, read from the system root directory.
            StatFs statFs = new StatFs(Environment.getRootDirectory().getAbsolutePath());
            rootAvailableGb = (double) statFs.getBlockSizeLong() * ((double) statFs.getAvailableBlocksLong()) / 1024d / 1024d / 1024d;
            rootTotalGb = (double) statFs.getBlockSizeLong() * ((double) statFs.getBlockCountLong()) / 1024d / 1024d / 1024d;
            rootUsedGb = rootTotalGb - rootAvailableGb;
            long totalAvailable = (statFs.getBlockSizeLong() * statFs.getBlockCountLong());
            long usedAvailable = (totalAvailable - (statFs.getBlockSizeLong() * statFs.getAvailableBlocksLong()));
            usedAvailable *= 100;
            rootUsedPercent = usedAvailable / (statFs.getBlockSizeLong() * statFs.getBlockCountLong());
            rootPath = Environment.getRootDirectory().getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * As with every getter here, this returns whatever the last successful refresh stored, or 0.0.
     */
    public double getSecondaryUsedPercent() {
        return secondaryUsedPercent;
    }

    public double getExternalUsedPercent() {
        return externalUsedPercent;
    }

    public double getUsedMemory() {
        return usedMemory;
    }

    public double getMemoryUsedPercent() {
        return memoryUsedPercent;
    }

    public double getRootUsedPercent() {
        return rootUsedPercent;
    }

    public double getRootTotalGb() {
        return rootTotalGb;
    }

    public double getRootAvailableGb() {
        return rootAvailableGb;
    }

    public double getTotalMemory() {
        return totalMemory;
    }

    public double getAvailableMemory() {
        return availableMemory;
    }


    public double getExternalAvailableGb() {
        return externalAvailableGb;
    }

    public double getExternalTotalGb() {
        return externalTotalGb;
    }

    public double getSecondaryAvailableGb() {
        return secondaryAvailableGb;
    }

    public double getSecondaryTotalGb() {
        return secondaryTotalGb;
    }


}
