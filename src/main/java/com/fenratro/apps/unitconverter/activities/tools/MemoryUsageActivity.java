/*
 * Builds a device status screen: RAM and root, internal and optional secondary storage figures
 * read through DeviceStorageInfo, battery details from a broadcast receiver, and a live RAM line
 * chart. Two handler loops share usedRamMb. The memory loop rewrites it and the RAM labels every
 * 500 ms after a first wait of 5 seconds, and the chart loop appends its current value as a point
 * every second. onPause and onResume stop and restart only the chart loop; the memory loop and the
 * battery receiver run until onDestroy removes them.
 */
package com.fenratro.apps.unitconverter.activities.tools;

import android.animation.ObjectAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.SpannableString;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.fenratro.android.unitconverter.R;

import app.resources.BaseActivity;

import app.binding.MemoryUsageBinding;

import app.ads.AdBanner;

import app.unitconverter.util.DeviceStorageInfo;

import java.io.RandomAccessFile;
import java.util.Locale;

public class MemoryUsageActivity extends BaseActivity {
    /**
     * Secondary storage used percent; it stays 0 when the external card is hidden, so that bar
     * animates from 0 to 0.
     */
    private int storagePercent;
    private MemoryUsageBinding binding;

    private LineChart chart;
    private Handler chartHandler;
    private Handler memoryHandler;
    private Runnable chartRunnable;
    /**
     * Set from the first reading in onCreate, so the first chart points repeat that value until
     * the memory loop starts 5 seconds later. Both loops post to handlers made on the main thread,
     * so reads and writes here never overlap.
     */
    private float usedRamMb = 0.0f;

    /**
     * Appends the current usedRamMb as a new point. Its position is the entry count, so points are one
     * step apart per call.
     */
    private void updateChart() {
        // Returns without drawing if the chart has no data object; onCreate sets an empty LineData
        // before the loop starts.
        LineData data = this.chart.getData();
        if (data != null) {
            ILineDataSet set = data.getDataSetByIndex(0);
            // The data set is made on the first call, when the LineData from onCreate is still
            // empty.
            if (set == null) {
                set = createLineDataSet();
                data.addDataSet(set);
            }
            // x is the number of points already in the set: the first call adds (0, used), the
            // second (1, used), and so on, one step per call.
            data.addEntry(new Entry((float) set.getEntryCount(), this.usedRamMb), 0);
            data.notifyDataChanged();
            this.chart.notifyDataSetChanged();
            // Limits the view to 20 x units, about the last 20 seconds of points, then scrolls
            // toward the newest point.
            this.chart.setVisibleXRangeMaximum(20.0f);
            this.chart.moveViewToX(data.getXMax());
        }
    }

    /**
     * Plots against the right axis, the only y axis left enabled; values are hidden and the line
     * is drawn as a smoothed curve. The label never appears because the legend is disabled.
     */
    private LineDataSet createLineDataSet() {
        LineDataSet set = new LineDataSet(null, "Dynamic Data");
        set.setAxisDependency(YAxis.AxisDependency.RIGHT);
        set.setColor(Color.WHITE);
        set.setDrawValues(false);
        set.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        set.setLineWidth(1.0f);
        set.setDrawFilled(false);
        return set;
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
            IntentFilter intentfilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
            // ACTION_BATTERY_CHANGED is a sticky broadcast, so the receiver is called right away
            // with the current state as well as on later changes.
            getApplicationContext().registerReceiver(batteryReceiver, intentfilter);

            LineChart lineChart = binding.lineChartRam;
            View externalStorageCard = binding.cardExStorage;
            this.chart = lineChart;
            lineChart.setDrawGridBackground(false);
            this.chart.getDescription().setEnabled(false);
            this.chart.setBackgroundColor(Color.TRANSPARENT);
            LineData data = new LineData();
            data.setValueTextColor(Color.WHITE);
            this.chart.setData(data);
            this.chart.getLegend().setEnabled(false);
            this.chart.setTouchEnabled(false);
            this.chart.getXAxis().setEnabled(false);
            this.chart.getAxisLeft().setEnabled(false);
            YAxis rightAxis = this.chart.getAxisRight();
            rightAxis.setLabelCount(3);
            rightAxis.setTextColor(Color.WHITE);
            rightAxis.setDrawGridLines(false);
            rightAxis.setTextSize(9.0f);

            DrawableCompat.setTint(binding.progressRom.getProgressDrawable(), getResources().getColor(R.color.colorAccent));
            DrawableCompat.setTint(binding.progressBattery.getProgressDrawable(), getResources().getColor(R.color.colorAccent));
            DrawableCompat.setTint(binding.progressInStorage.getProgressDrawable(), getResources().getColor(R.color.colorAccent));
            DrawableCompat.setTint(binding.progressExStorage.getProgressDrawable(), getResources().getColor(R.color.colorAccent));
            DeviceStorageInfo storageInfo = new DeviceStorageInfo(this, this);
            // The getters below are read only after these four refresh calls.
            storageInfo.refreshMemory();
            storageInfo.refreshExternalStorage();
            storageInfo.refreshSecondaryStorage();
            storageInfo.refreshRootStorage();
            // MB values are cast to int, dropping any fraction: 1234.9 shows as 1234.
            binding.txtUsedRam.setText(getString(R.string.used) + ": " + ((int) storageInfo.getUsedMemory()) + " MB");
            binding.txtFreeRam.setText(getString(R.string.free) + ": " + ((int) storageInfo.getAvailableMemory()) + " MB");
            usedRamMb = (float) storageInfo.getUsedMemory();
            String totalRamText = getString(R.string.total_ram) + ": " + ((int) storageInfo.getTotalMemory()) + " MB";
            SpannableString totalRamSpannable = new SpannableString(totalRamText);
            binding.txtTotalRam.setText(totalRamSpannable);
            int romPercent = (int) storageInfo.getRootUsedPercent();
            // Locale.US keeps the decimal point a period whatever the device locale, and %.1f
            // rounds to one place: 12.345 shows as "12.3".
            binding.txtRomStatus.setText(getString(R.string.free) + ": " + String.format(Locale.US, "%.1f", new Object[]{Double.valueOf(storageInfo.getRootAvailableGb())}) + " GB,  " + getString(R.string.total) + ": " + String.format(Locale.US, "%.1f", new Object[]{Double.valueOf(storageInfo.getRootTotalGb())}) + " GB");
            binding.txtRomPerc.setText(String.valueOf(romPercent) + "%");
            int localPercent = (int) storageInfo.getExternalUsedPercent();
            binding.txtInStorageStatus.setText(getString(R.string.free) + ": " + String.format(Locale.US, "%.1f", new Object[]{Double.valueOf(storageInfo.getExternalAvailableGb())}) + " GB,  " + getString(R.string.total) + ": " + String.format(Locale.US, "%.1f", new Object[]{Double.valueOf(storageInfo.getExternalTotalGb())}) + " GB");
            binding.txtInStoragePerc.setText(String.valueOf((int) storageInfo.getExternalUsedPercent()) + "%");
            // The external block is shown only when there are at least two app-specific external
            // directories, meaning a volume besides the primary one.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) && ContextCompat.getExternalFilesDirs(this, null).length >= 2) {
                externalStorageCard.setVisibility(View.VISIBLE);
                this.storagePercent = (int) storageInfo.getSecondaryUsedPercent();
                binding.txtExStorageStatus.setText(getString(R.string.free) + ": " + String.format(Locale.US, "%.1f", new Object[]{Double.valueOf(storageInfo.getSecondaryAvailableGb())}) + " GB,  " + getString(R.string.total) + ": " + String.format(Locale.US, "%.1f", new Object[]{Double.valueOf(storageInfo.getSecondaryTotalGb())}) + " GB");
                binding.txtExStoragePerc.setText(String.valueOf((int) storageInfo.getSecondaryUsedPercent()) + "%");
            } else {
                externalStorageCard.setVisibility(View.GONE);
            }
            // A separate DeviceStorageInfo for the periodic refresh; only refreshMemory is called on it.
            final DeviceStorageInfo memoryRefresher = new DeviceStorageInfo(this, this);
            // new Handler() binds to the main thread's looper because onCreate runs there, so the
            // updater may touch views.
            this.memoryHandler = new Handler();
            Runnable memoryUpdater = new Runnable() {
                @Override
                public void run() {
                    memoryRefresher.refreshMemory();
                    MemoryUsageActivity.this.usedRamMb = (float) memoryRefresher.getUsedMemory();
                    binding.txtUsedRam.setText(getString(R.string.used) + ": " + ((int) memoryRefresher.getUsedMemory()) + " MB");
                    binding.txtFreeRam.setText(getString(R.string.free) + ": " + ((int) memoryRefresher.getAvailableMemory()) + " MB");
                    // Reposts itself on each run, so the loop continues until onDestroy removes
                    // the handler's callbacks.
                    MemoryUsageActivity.this.memoryHandler.postDelayed(this, 500);
                }
            };
            // The first memory refresh waits 5 seconds; until then the labels and chart use the
            // values read above.
            this.memoryHandler.postDelayed(memoryUpdater, 5000);
            this.chartHandler = new Handler();
            Runnable chartUpdater = new Runnable() {
                @Override
                public void run() {
                    MemoryUsageActivity.this.updateChart();
                    MemoryUsageActivity.this.chartHandler.postDelayed(this, 1000);
                }
            };
            this.chartRunnable = chartUpdater;
            // The chart updates at once and then every second. It is kept in chartRunnable so onPause
            // can stop it and onResume restart it.
            this.chartHandler.postDelayed(chartUpdater, 0);
            // CPU frequency limits are read but not used. Many devices deny these files; that
            // failure does not keep the bars below from filling, and the readers always close.
            try (RandomAccessFile maxFreqReader = new RandomAccessFile("/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq", "r");
                 RandomAccessFile minFreqReader = new RandomAccessFile("/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_min_freq", "r")) {
                Double.parseDouble(maxFreqReader.readLine());
                Double.parseDouble(minFreqReader.readLine());
            } catch (Exception e) {
                e.printStackTrace();
            }
            ObjectAnimator romAnimator = ObjectAnimator.ofInt(binding.progressRom, "progress", new int[]{0, romPercent * 10});
            romAnimator.setDuration(800);
            romAnimator.start();
            // Progress values are percent times ten, e.g. 42% becomes 420, animated from 0 over
            // 800 ms.
            ObjectAnimator inStorageAnimator = ObjectAnimator.ofInt(binding.progressInStorage, "progress", new int[]{0, localPercent * 10});
            inStorageAnimator.setDuration(800);
            inStorageAnimator.start();
            ObjectAnimator exStorageAnimator = ObjectAnimator.ofInt(binding.progressExStorage, "progress", new int[]{0, this.storagePercent * 10});
            exStorageAnimator.setDuration(800);
            exStorageAnimator.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A field initializer, so it is already set when onCreate registers it even though it is
     * declared below.
     */
    private BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // level falls back to -1 when the extra is missing, which would show "-1%" and a
            // progress of -10.
            int batteryLevel = intent.getIntExtra("level", -1);
            int voltage = intent.getIntExtra("voltage", 0);
            // The temperature extra is in tenths of a degree Celsius; integer division drops the
            // fraction, so 315 shows as 31 ℃.
            String batteryStatus = (MemoryUsageActivity.this.getString(R.string.voltage) + ": " + voltage + "mV,  ") + MemoryUsageActivity.this.getString(R.string.temperature) + ": " + (intent.getIntExtra("temperature", 0) / 10) + " ℃";
            MemoryUsageActivity.this.binding.txtBatteryStatus.setText(batteryStatus);
            String text = Integer.toString(batteryLevel) + "%";
            MemoryUsageActivity.this.binding.txtBatteryPerc.setText(text);
            ObjectAnimator batteryAnimator = ObjectAnimator.ofInt(MemoryUsageActivity.this.binding.progressBattery, "progress", new int[]{0, batteryLevel * 10});
            batteryAnimator.setDuration(800);
            batteryAnimator.start();
            // The progress is also set directly to the same end value the animation targets.
            MemoryUsageActivity.this.binding.progressBattery.setProgress(batteryLevel * 10);
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The receiver was registered on the application context, which outlives this screen, and
        // the memory updater reposts itself until removed.
        getApplicationContext().unregisterReceiver(batteryReceiver);
        if (memoryHandler != null) {
            // Passing null removes every pending callback and message on this handler, ending the
            // memory loop.
            memoryHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // chartRunnable is null if onCreate failed before setting it.
        if (this.chartRunnable != null) {
            // Stops the chart loop while paused; the memory loop keeps running.
            this.chartHandler.removeCallbacks(this.chartRunnable);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.chartRunnable != null) {
            // Removing first keeps a single chain: on the first resume the runnable posted in
            // onCreate is still pending, and without the removal two loops would each add a point
            // per second.
            this.chartHandler.removeCallbacks(this.chartRunnable);
            this.chartHandler.postDelayed(this.chartRunnable, 0);
        }
    }
}
