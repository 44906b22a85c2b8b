package com.fenratro.apps.unitconverter.activities.tools;

import android.animation.ObjectAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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

/**
 * Shows RAM, internal and external storage and battery figures, with a live chart of used RAM.
 */
public class MemoryUsageActivity extends BaseActivity {
    private int storagePercent;
    private MemoryUsageBinding binding;

    private LineChart chart;
    private Handler handler;
    private Handler handler1;
    private Runnable runnable;
    /**
     * Latest used RAM in MB. The memory updater writes it every 500 ms and the chart reads it
     * every second. Both handlers are created on the main thread.
     */
    private float x = 0.0f;

    /**
     * Appends the current x as a new point. Its position is the entry count, so points are one
     * step apart per call.
     */
    private void updateChart() {
        LineData data = (LineData) this.chart.getData();
        if (data != null) {
            ILineDataSet set = (ILineDataSet) data.getDataSetByIndex(0);
            // The chart starts with an empty LineData, so the data set is created on the first
            // update.
            if (set == null) {
                set = createLineDataSet();
                data.addDataSet(set);
            }
            data.addEntry(new Entry((float) set.getEntryCount(), this.x), 0);
            data.notifyDataChanged();
            this.chart.notifyDataSetChanged();
            // Shows at most the last 20 points and scrolls to the newest. At one update a second,
            // the chart spans about 20 seconds.
            this.chart.setVisibleXRangeMaximum(20.0f);
            this.chart.moveViewToX(data.getXMax());
        }
    }

    private LineDataSet createLineDataSet() {
        LineDataSet set = new LineDataSet(null, "Dynamic Data");
        set.setAxisDependency(YAxis.AxisDependency.RIGHT);
        // -1 is 0xFFFFFFFF, opaque white as an ARGB int.
        set.setColor(-1);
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
            IntentFilter intentfilter = new IntentFilter("android.intent.action.BATTERY_CHANGED");
            // BATTERY_CHANGED is a sticky broadcast, so the receiver also gets the current battery
            // status as soon as it is registered.
            getApplicationContext().registerReceiver(batteryReceiver, intentfilter);

            LineChart lineChart = (LineChart) binding.lineChartRam;
            View extram = binding.cardExStorage;
            this.chart = lineChart;
            lineChart.setDrawGridBackground(false);
            this.chart.getDescription().setEnabled(false);
            // 0 is a fully transparent background.
            this.chart.setBackgroundColor(0);
            LineData data = new LineData();
            data.setValueTextColor(-1);
            this.chart.setData(data);
            this.chart.getLegend().setEnabled(false);
            this.chart.setTouchEnabled(false);
            this.chart.getXAxis().setEnabled(false);
            this.chart.getAxisLeft().setEnabled(false);
            YAxis rightAxis = this.chart.getAxisRight();
            rightAxis.setLabelCount(3);
            rightAxis.setTextColor(-1);
            rightAxis.setDrawGridLines(false);
            rightAxis.setTextSize(9.0f);

            DrawableCompat.setTint(binding.progressRom.getProgressDrawable(), getResources().getColor(R.color.colorAccent));
            DrawableCompat.setTint(binding.progressBattery.getProgressDrawable(), getResources().getColor(R.color.colorAccent));
            DrawableCompat.setTint(binding.progressInStorage.getProgressDrawable(), getResources().getColor(R.color.colorAccent));
            DrawableCompat.setTint(binding.progressExStorage.getProgressDrawable(), getResources().getColor(R.color.colorAccent));
            DeviceStorageInfo mi = new DeviceStorageInfo(this, this);
            mi.refreshMemory();
            mi.refreshExternalStorage();
            mi.refreshSecondaryStorage();
            mi.refreshRootStorage();
            binding.txtUsedRam.setText(getString(R.string.used) + ": " + ((int) mi.getUsedMemory()) + " MB");
            binding.txtFreeRam.setText(getString(R.string.free) + ": " + ((int) mi.getAvailableMemory()) + " MB");
            x = (float) mi.getUsedMemory();
            String du2 = getString(R.string.total_ram) + ": " + ((int) mi.getTotalMemory()) + " MB";
            SpannableString ss2 = new SpannableString(du2);
            binding.txtTotalRam.setText(ss2);
            int romPercent = (int) mi.getRootUsedPercent();
            binding.txtRomStatus.setText(getString(R.string.free) + ": " + String.format(Locale.US, "%.1f", new Object[]{Double.valueOf(mi.getRootAvailableGb())}) + " GB,  " + getString(R.string.total) + ": " + String.format(Locale.US, "%.1f", new Object[]{Double.valueOf(mi.getRootTotalGb())}) + " GB");
            binding.txtRomPerc.setText(String.valueOf(romPercent) + "%");
            int localPercent = (int) mi.getExternalUsedPercent();
            binding.txtInStorageStatus.setText(getString(R.string.free) + ": " + String.format(Locale.US, "%.1f", new Object[]{Double.valueOf(mi.getExternalAvailableGb())}) + " GB,  " + getString(R.string.total) + ": " + String.format(Locale.US, "%.1f", new Object[]{Double.valueOf(mi.getExternalTotalGb())}) + " GB");
            binding.txtInStoragePerc.setText(String.valueOf((int) mi.getExternalUsedPercent()) + "%");
            // "mounted" is the MEDIA_MOUNTED state. The external block is shown only when there
            // are at least two app-specific external directories, meaning a volume besides the
            // primary one.
            if (Environment.getExternalStorageState().equals("mounted") && ContextCompat.getExternalFilesDirs(this, null).length >= 2) {
                extram.setVisibility(View.VISIBLE);
                // When the block is hidden, storagePercent stays 0 and its bar animates to 0.
                this.storagePercent = (int) mi.getSecondaryUsedPercent();
                binding.txtExStorageStatus.setText(getString(R.string.free) + ": " + String.format(Locale.US, "%.1f", new Object[]{Double.valueOf(mi.getSecondaryAvailableGb())}) + " GB,  " + getString(R.string.total) + ": " + String.format(Locale.US, "%.1f", new Object[]{Double.valueOf(mi.getSecondaryTotalGb())}) + " GB");
                binding.txtExStoragePerc.setText(String.valueOf((int) mi.getSecondaryUsedPercent()) + "%");
            } else {
                extram.setVisibility(View.GONE);
            }
            // A separate MemoryInfo for the periodic refresh; only refreshMemory is called on it.
            final DeviceStorageInfo noUsedMemory = new DeviceStorageInfo(this, this);
            this.handler1 = new Handler();
            Runnable memoryUpdater = new Runnable() {
                @Override
                public void run() {
                    noUsedMemory.refreshMemory();
                    MemoryUsageActivity.this.x = (float) noUsedMemory.getUsedMemory();
                    binding.txtUsedRam.setText(getString(R.string.used) + ": " + ((int) noUsedMemory.getUsedMemory()) + " MB");
                    binding.txtFreeRam.setText(getString(R.string.free) + ": " + ((int) noUsedMemory.getAvailableMemory()) + " MB");
                    MemoryUsageActivity.this.handler1.postDelayed(this, 500);
                }
            };
            // The first RAM text refresh runs after 5 s and then every 500 ms.
            this.handler1.postDelayed(memoryUpdater, 5000);
            this.handler = new Handler();
            Runnable chartUpdater = new Runnable() {
                @Override
                public void run() {
                    MemoryUsageActivity.this.updateChart();
                    MemoryUsageActivity.this.handler.postDelayed(this, 1000);
                }
            };
            this.runnable = chartUpdater;
            // The chart updates at once and then every second. It is kept in runnable so onPause
            // can stop it and onResume restart it.
            this.handler.postDelayed(chartUpdater, 0);
            // CPU frequency limits are read but not used. Many devices deny these files; that
            // failure does not keep the bars below from filling, and the readers always close.
            try (RandomAccessFile maxFreqReader = new RandomAccessFile("/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq", "r");
                 RandomAccessFile minFreqReader = new RandomAccessFile("/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_min_freq", "r")) {
                Double.parseDouble(maxFreqReader.readLine());
                Double.parseDouble(minFreqReader.readLine());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The target is ten times the percent, e.g. 42% ends at 420.
            ObjectAnimator uRa = ObjectAnimator.ofInt(binding.progressRom, "progress", new int[]{0, romPercent * 10});
            uRa.setDuration(800);
            uRa.start();
            ObjectAnimator uIS = ObjectAnimator.ofInt(binding.progressInStorage, "progress", new int[]{0, localPercent * 10});
            uIS.setDuration(800);
            uIS.start();
            ObjectAnimator uES = ObjectAnimator.ofInt(binding.progressExStorage, "progress", new int[]{0, this.storagePercent * 10});
            uES.setDuration(800);
            uES.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Reads -1 when the extra is missing.
            int rem = intent.getIntExtra("level", -1);
            int voltage = intent.getIntExtra("voltage", 0);
            // Voltage is in millivolts. Temperature is in tenths of a degree Celsius, and integer
            // division drops the fraction, e.g. 315 shows 31 ℃.
            String disMessage = (MemoryUsageActivity.this.getString(R.string.voltage) + ": " + voltage + "mV,  ") + MemoryUsageActivity.this.getString(R.string.temperature) + ": " + (intent.getIntExtra("temperature", 0) / 10) + " ℃";
            MemoryUsageActivity.this.binding.txtBatteryStatus.setText(disMessage);
            String text = Integer.toString(rem) + "%";
            MemoryUsageActivity.this.binding.txtBatteryPerc.setText(text);
            // Scaled by 10 like the other bars, e.g. 80% animates to 800.
            ObjectAnimator uBa = ObjectAnimator.ofInt(MemoryUsageActivity.this.binding.progressBattery, "progress", new int[]{0, rem * 10});
            uBa.setDuration(800);
            uBa.start();
            MemoryUsageActivity.this.binding.progressBattery.setProgress(rem * 10);
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The receiver was registered on the application context, which outlives this screen, and
        // the memory updater reposts itself until removed.
        getApplicationContext().unregisterReceiver(batteryReceiver);
        if (handler1 != null) {
            handler1.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Runnable runnable2 = this.runnable;
        // runnable is null if onCreate failed before setting it.
        if (runnable2 != null) {
            this.handler.removeCallbacks(runnable2);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Runnable runnable2 = this.runnable;
        if (runnable2 != null) {
            // Removing first means a resume never leaves two copies of the chart loop running.
            this.handler.removeCallbacks(runnable2);
            this.handler.postDelayed(runnable2, 0);
        }
    }
}
