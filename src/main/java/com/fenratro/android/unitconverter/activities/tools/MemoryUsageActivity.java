/*
 * Shows device resources: RAM used, free and total with a live chart of used RAM, battery level,
 * voltage and temperature, and used space for root, external and optional secondary storage.
 * onCreate reads one DeviceStorageInfo snapshot for the storage cards and RAM labels, registers a
 * battery receiver, and starts two main-thread Handler loops. One loop refreshes usedRam and the
 * RAM labels every 500 ms after a 5 s delay. The other appends usedRam to the chart once a second,
 * so usedRam is the state the two loops share. onPause and onResume stop and restart only the
 * chart loop, while onDestroy unregisters the receiver and stops the RAM loop.
 */
package com.fenratro.android.unitconverter.activities.tools;

import app.ads.AdBanner;
import app.binding.MemoryUsageBinding;
import app.resources.BaseActivity;
import app.unitconverter.util.DeviceStorageInfo;

import android.animation.ObjectAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.SpannableString;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.github.mikephil.charting.charts.LineChart;
import com.fenratro.android.unitconverter.R;

import java.io.RandomAccessFile;
import java.util.Locale;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class MemoryUsageActivity extends BaseActivity {

    private MemoryUsageBinding binding;
    private Handler ramHandler;
    private Handler chartHandler;
    private Runnable chartRunnable;
    /**
     * Latest used-RAM value in MB. It is written by onCreate and by the RAM loop, and updateChart
     * reads it for each new chart point.
     */
    private float usedRam = 0f;
    /**
     * Stays 0 when no secondary storage is found, so the external storage bar then animates to 0.
     */
    private int storagePercent;
    private LineChart chart;

    private final BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing level extra gives -1, which is shown as -1%.
            int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            int voltage = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0);
            // The extra is in tenths of a degree Celsius, and integer division truncates it, e.g.
            // 315 becomes 31.
            int temp = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10;
            String strVoltage = Integer.toString(voltage);
            String strTemp = Integer.toString(temp);
            String status = getString(R.string.voltage) + ": " + strVoltage + "mV, " + " " + getString(R.string.temperature) + ": " + strTemp + " \u2103";
            binding.txtBatteryStatus.setText(status);
            String percentage = Integer.toString(level) + "%";
            binding.txtBatteryPerc.setText(percentage);

            // The bars use ten steps per percent, e.g. 85% animates from 0 to 850 over 800 ms, the
            // same scale the storage bars use.
            ObjectAnimator animator = ObjectAnimator.ofInt(binding.progressBattery, "progress", 0, level * 10);
            animator.setDuration(800);
            animator.start();
            binding.progressBattery.setProgress(level);

        }
    };

    /**
     * Appends one point per call at x equal to the current entry count, so x runs 0, 1, 2 and so
     * on, one step per chart tick. The LineData set in onCreate starts with no data set, so the
     * first call creates one. If the chart has no data, nothing is plotted.
     */
    private void updateChart() {
        LineData data = chart.getData();
        if (data != null) {
            ILineDataSet dataSet = data.getDataSetByIndex(0);
            if (dataSet == null) {
                dataSet = createChartDataSet();
                data.addDataSet(dataSet);
            }
            data.addEntry(new Entry(dataSet.getEntryCount(), usedRam), 0);
            data.notifyDataChanged();
            chart.notifyDataSetChanged();
            // Keeps a 20-point window and scrolls to the newest point, e.g. after 25 points the
            // view shows x from 5 to 24.
            chart.setVisibleXRangeMaximum(20);
            chart.moveViewToX(data.getXMax());
        }
    }

    /**
     * Plotted against the right axis, since onCreate disables the left one: a white smooth line
     * with no point circles or value labels.
     */
    private LineDataSet createChartDataSet() {
        LineDataSet dataSet = new LineDataSet(null, "Dynamic Data");
        dataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
        dataSet.setColor(Color.WHITE);
        dataSet.setDrawCircles(false);
        dataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        dataSet.setLineWidth(1f);
        dataSet.setDrawValues(false);
        return dataSet;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MemoryUsageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        
        try {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            setToolbarTitle(R.string.memory_usage);

            AdBanner.initialize(this);
            AdBanner.load(this, getString(R.string.admob_banner_memory_usage));

            IntentFilter filter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
            // Registered on the application context, not this activity, and unregistered in
            // onDestroy. Because ACTION_BATTERY_CHANGED is sticky, onReceive runs at once with the
            // current state.
            getApplicationContext().registerReceiver(batteryReceiver, filter);

            View cardExStorage = binding.cardExStorage;
            chart = binding.lineChartRam;

            chart.setDrawGridBackground(false);
            chart.getDescription().setEnabled(false);
            chart.setBackgroundColor(Color.TRANSPARENT);
            LineData data = new LineData();
            data.setValueTextColor(Color.WHITE);
            chart.setData(data);
            chart.getLegend().setEnabled(false);
            chart.setTouchEnabled(false);
            chart.getXAxis().setEnabled(false);
            YAxis rightAxis = chart.getAxisRight();
            rightAxis.setLabelCount(3);
            rightAxis.setTextColor(Color.WHITE);
            rightAxis.setDrawGridLines(false);
            rightAxis.setTextSize(9f);
            chart.getAxisLeft().setEnabled(false);

            DrawableCompat.setTint(binding.progressRom.getProgressDrawable(), getResources().getColor(R.color.colorAccent));
            DrawableCompat.setTint(binding.progressBattery.getProgressDrawable(), getResources().getColor(R.color.colorAccent));
            DrawableCompat.setTint(binding.progressInStorage.getProgressDrawable(), getResources().getColor(R.color.colorAccent));
            DrawableCompat.setTint(binding.progressExStorage.getProgressDrawable(), getResources().getColor(R.color.colorAccent));

            // Each refresh call fills the values the getters below read, so the refreshes must
            // come first.
            DeviceStorageInfo deviceStorageInfo = new DeviceStorageInfo(this, this);
            deviceStorageInfo.refreshMemory();

            deviceStorageInfo.refreshRootStorage();
            deviceStorageInfo.refreshExternalStorage();
            deviceStorageInfo.refreshSecondaryStorage();

            deviceStorageInfo.getMemoryUsedPercent();

            // Casting to int truncates, e.g. 1234.9 MB shows as 1234 MB.
            binding.txtUsedRam.setText(getString(R.string.used) + ": " + String.valueOf((int) deviceStorageInfo.getUsedMemory()) + " MB");
            binding.txtFreeRam.setText(getString(R.string.free) + ": " + String.valueOf((int) deviceStorageInfo.getAvailableMemory()) + " MB");

            // Seeds usedRam so the first chart point, plotted with zero delay, is a real reading
            // rather than 0.
            usedRam = (float) deviceStorageInfo.getUsedMemory();

            String totalMemStr =  getString(R.string.total_ram) + ": " + (int) deviceStorageInfo.getTotalMemory() + " MB";
            SpannableString ssb = new SpannableString(totalMemStr);
            binding.txtTotalRam.setText(ssb);

            int percentage;
            String info, avail, total;

            // percentage later drives the root storage bar animation.
            percentage = (int) deviceStorageInfo.getRootUsedPercent();
            // Locale.US keeps a dot as the decimal separator whatever the device locale, and the
            // value is cut to one decimal, e.g. 12.34 becomes 12.3.
            avail = String.format(Locale.US, "%.1f", deviceStorageInfo.getRootAvailableGb());
            total = String.format(Locale.US, "%.1f", deviceStorageInfo.getRootTotalGb());
            info = getString(R.string.free) + ": " + avail + " GB, " + " " + getString(R.string.total) + ": " + total + " GB";
            binding.txtRomStatus.setText(info);
            percentage = (int) deviceStorageInfo.getRootUsedPercent();
            info = String.valueOf(percentage) + "%";
            binding.txtRomPerc.setText(info);

            // percentageIn later drives the internal storage bar animation.
            int percentageIn = (int) deviceStorageInfo.getExternalUsedPercent();
            avail = String.format(Locale.US, "%.1f", deviceStorageInfo.getExternalAvailableGb());
            total = String.format(Locale.US, "%.1f", deviceStorageInfo.getExternalTotalGb());
            info = getString(R.string.free) + ": " + avail + " GB, " + " " + getString(R.string.total) + ": " + total + " GB";
            binding.txtInStorageStatus.setText(info);
            percentageIn = (int) deviceStorageInfo.getExternalUsedPercent();
            info = String.valueOf(percentageIn) + "%";
            binding.txtInStoragePerc.setText(info);

            // a second external files dir means removable storage is present
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) && ContextCompat.getExternalFilesDirs(this, null).length >= 2) {
                cardExStorage.setVisibility(View.VISIBLE);
                storagePercent = (int) deviceStorageInfo.getSecondaryUsedPercent();
                avail = String.format(Locale.US, "%.1f", deviceStorageInfo.getSecondaryAvailableGb());
                total = String.format(Locale.US, "%.1f", deviceStorageInfo.getSecondaryTotalGb());
                info = getString(R.string.free) + ": " + avail + " GB, " + " " + getString(R.string.total) + ": " + total + " GB";
                binding.txtExStorageStatus.setText(info);
                storagePercent = (int) deviceStorageInfo.getSecondaryUsedPercent();
                info = String.valueOf(storagePercent) + "%";
                binding.txtExStoragePerc.setText(info);
            } else {
                // Without removable storage, the card is hidden and storagePercent stays 0.
                cardExStorage.setVisibility(View.GONE);
            }

            // A separate DeviceStorageInfo instance, used only by the repeating RAM updater.
            final DeviceStorageInfo ramInfo = new DeviceStorageInfo(this, this);

            // Created in onCreate on the main thread, so its runnables run there and may update
            // views directly.
            ramHandler = new Handler();
            final Runnable resourcesUpdater = new Runnable() {
                @Override
                public void run() {
                    ramInfo.refreshMemory();
                    usedRam = (float)ramInfo.getUsedMemory();
                    binding.txtUsedRam.setText(getString(R.string.used) + ": " + String.valueOf((int) ramInfo.getUsedMemory()) + " MB");
                    binding.txtFreeRam.setText(getString(R.string.free) + ": " + String.valueOf((int)ramInfo.getAvailableMemory()) + " MB");
                    // Reposts itself, so the loop keeps running until onDestroy removes it.
                    ramHandler.postDelayed(this, 500);
                }
            };
            // The first refresh comes after 5 s and then repeats every 500 ms until onDestroy.
            // Until then, the chart plots the value read in onCreate.
            ramHandler.postDelayed(resourcesUpdater, 5000);

            chartHandler = new Handler();
            chartRunnable = new Runnable() {
                @Override
                public void run() {
                    updateChart();
                    // Reposts itself every second; onPause removes it and onResume starts it
                    // again.
                    chartHandler.postDelayed(this, 1000);
                }
            };
            // A zero delay plots the first point on the next pass of the main loop.
            chartHandler.postDelayed(chartRunnable, 0);

            // A missing or unreadable sysfs file is passed over, so the bar animations below
            // still run; the files are closed either way.
            try (RandomAccessFile maxFreqReader = new RandomAccessFile("/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq", "r");
                 RandomAccessFile minFreqReader = new RandomAccessFile("/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_min_freq", "r")) {
                String strMax = maxFreqReader.readLine();
                String strMin = minFreqReader.readLine();
                Double.parseDouble(strMax);
                Double.parseDouble(strMin);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // For example, a root use of 42% animates to 420.
            ObjectAnimator animator = ObjectAnimator.ofInt(binding.progressRom, "progress", 0, percentage * 10);
            animator.setDuration(800);
            animator.start();

            animator = ObjectAnimator.ofInt(binding.progressInStorage, "progress", 0, percentageIn * 10);
            animator.setDuration(800);
            animator.start();

            animator = ObjectAnimator.ofInt(binding.progressExStorage, "progress", 0, storagePercent * 10);
            animator.setDuration(800);
            animator.start();

        } catch (Exception e) {
            // Any failure is logged and the remaining setup steps are skipped, so fields assigned
            // after the failing step stay null.
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // chart is set just after the receiver is registered, and ramHandler just before the
        // updater is posted; each is null if onCreate threw before it, with nothing to undo.
        if (chart != null) {
            getApplicationContext().unregisterReceiver(batteryReceiver);
        }
        if (ramHandler != null) {
            // Removes every pending runnable of the RAM loop. The chart loop was already removed
            // in onPause, which runs before onDestroy.
            ramHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // chartRunnable is null if onCreate threw before assigning it. chartHandler is assigned
        // just before it, so chartHandler is set whenever chartRunnable is.
        if (chartRunnable != null) {
            chartHandler.removeCallbacks(chartRunnable);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (chartRunnable != null) {
            // onCreate has already posted the chart loop. Removing it first keeps the first
            // onResume from running two copies that would add two points per second.
            chartHandler.removeCallbacks(chartRunnable);
            chartHandler.postDelayed(chartRunnable, 0);
        }
    }
}
