/*
 * Shows a live speedometer: once fine location permission is granted and the Play services
 * settings check passes, raw GPS fixes from LocationManager set the current speed in km/h or
 * miles/h, the satellite count and a street address, and they colour the display and start a
 * spoken warning against a speed limit the user sets. The permission, settings-check and
 * activity-result callbacks can each restart that chain. The Record button runs a one-second
 * CountDownTimer that reads the latest speed field written by the location listener and uses it to
 * build elapsed time, a running sum, the maximum, average, distance and a line chart. The unit
 * choice and the limit are saved with PrefsHelper and restored in setUI.
 */
package com.fenratro.apps.unitconverter.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Rect;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.location.LocationProvider;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import app.resources.BaseActivity;
import com.fenratro.apps.unitconverter.R;
import app.ads.AdBanner;
import com.fenratro.android.unitconverter.services.SpeechService;
import app.unitconverter.util.PrefsHelper;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class SpeedoMeterActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Constant used in the location settings dialog.
     */
    private static final int REQUEST_CHECK_SETTINGS = 100;


    /**
     * The desired interval for location updates. Inexact. Updates may be more or less frequent.
     */
    private static final long UPDATE_INTERVAL_IN_MILLISECONDS = 400;

    /**
     * The fastest rate for active location updates. Updates will never be more frequent
     * than this value.
     */
    private static final long FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS =
            UPDATE_INTERVAL_IN_MILLISECONDS / 4;
    /**
     * Built in init and used only in the settings check; the fixes themselves come from
     * LocationManager.
     */
    private LocationRequest mLocationRequest;
    private final String KM_H = "km/h";
    private final String MILES_H = "miles/h";
    private LocationSettingsRequest mLocationSettingsRequest;
    private LocationManager locationManager;
    private LocationListener locationListener;
    /**
     * Unit label shown beside speeds and the limit; it always matches isKmUnit.
     */
    private String speedUnit = KM_H;
    private final int REQUEST_PERMISSION_ACCESS_LOCATION = 11;
    /**
     * Elapsed recording time, advanced only by the record timer and zeroed only by resetData.
     */
    int hr = 0;
    int min = 0;
    int sec = 0;
    /**
     * Speed limit as typed, in whatever unit was selected at the time; switching units relabels
     * this number without converting it.
     */
    int maxSpeed;
    /**
     * Moving threshold for the spoken warning; it steps up and down by 2 around maxSpeed while the
     * speed is above the limit and snaps back to maxSpeed once it is not.
     */
    int notificationMaxSpeed;
    /**
     * Highest speed seen while recording, in the unit selected when it was seen.
     */
    float maxSpeedAcheived = 0;
    /**
     * Latest converted speed, written by the location listener and sampled once a second by the
     * record timer.
     */
    float speed = 0;
    float speedSum = 0;
    boolean isEven = false;
    private ProgressBar gpsProgress;
    private Spinner spKmMilesOpt;
    private View mAdView;
    private Intent speechIntent;
    private boolean isInterstitalShown = false;
    private boolean isKmUnit = true;
    TextView tvSpeed, tvMaxSpeed, tvSatellites, tvMaxSpeedAcheived, tvAvgSpeed, tvTime, tvDistance, tvLocationAddress;
    EditText etMaxSpeed;
    Button btnSetMaxSpeed;
    boolean isRecording = false;
    Button btnRecord, btnReset;
    private CountDownTimer recordTimer;
    private LineChart mChart;
    /**
     * Kept so that a newly set limit can replace the limit line without rebuilding the axes.
     */
    private YAxis leftAxis;
    private SettingsClient mSettingsClient;


    /**
     * Receives keyboard open and closed changes from setKeyboardListener, which calls it only when
     * the state flips.
     */
    public interface OnKeyboardVisibilityListener {

        void onVisibilityChanged(boolean visible);
    }

    /**
     * Appends the current speed as the next chart point; it is called only through updateGraph
     * from the record timer tick, so points are one second apart.
     */
    private void addEntry() {

        LineData data = mChart.getData();

        if (data != null) {

            // The x value of each entry is the set's entry count, so points land at 0, 1, 2 and so
            // on, in order.
            ILineDataSet set = data.getDataSetByIndex(0);

            // On the first tick no set exists yet, because setupData installs data without one.
            if (set == null) {
                set = createSet();
                data.addDataSet(set);
            }

            // add the current speed
            data.addEntry(new Entry(set.getEntryCount(), speed), 0);

            // Refreshes the data's cached ranges before the chart itself is told, so the axis can
            // cover the new value.
            data.notifyDataChanged();

            // let the chart know it's data has changed
            mChart.notifyDataSetChanged();

            // limit the number of visible entries
            mChart.setVisibleXRangeMaximum(300);

            // move to the latest entry
            mChart.moveViewToX(data.getEntryCount());

        }
    }


    /**
     * The x axis draws no labels because x is only a sample index, and the left axis starts at 0
     * because speeds are never plotted below it.
     */
    private void setupAxes() {
        XAxis xl = mChart.getXAxis();
        xl.setTextColor(Color.WHITE);
        xl.setDrawGridLines(false);
        xl.setAvoidFirstLastClipping(true);
        xl.setEnabled(true);
        xl.setGranularityEnabled(true);
        xl.setGridLineWidth(1);
        xl.setAxisLineColor(Color.WHITE);
        xl.setAxisLineWidth(1);
        xl.setDrawLabels(false);
        xl.setPosition(XAxis.XAxisPosition.BOTTOM);



        leftAxis = mChart.getAxisLeft();
        leftAxis.setTextColor(Color.WHITE);
        leftAxis.setAxisMinimum(0f);
        leftAxis.setDrawGridLines(true);
        leftAxis.setAxisLineColor(Color.WHITE);
        leftAxis.setAxisLineWidth(1);
        YAxis rightAxis = mChart.getAxisRight();
        rightAxis.setEnabled(false);

        // Drawn at notificationMaxSpeed, which setUI sets equal to the saved limit just before
        // calling this.
        LimitLine limitLine = new LimitLine(notificationMaxSpeed, getString(R.string.speed_limit));
        limitLine.setLineWidth(1f);
        limitLine.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_TOP);
        limitLine.setTextSize(8f);
        limitLine.setTextColor(Color.WHITE);
        // Removing first keeps a single limit line on the axis.
        leftAxis.removeAllLimitLines();
        leftAxis.addLimitLine(limitLine);
        leftAxis.setDrawLimitLinesBehindData(true);
    }

    private void setLegend() {
        Legend legend = mChart.getLegend();
        // modify the legend ...
        legend.setForm(Legend.LegendForm.NONE);
        legend.setTextColor(Color.WHITE);
    }

    /**
     * Must run after setupAxes and before any addEntry, which does nothing while the chart has no
     * data.
     */
    private void setupData() {
        // create an empty LineChart object with no entries (data is null at the
        // beginning)
        LineData data = new LineData();
        data.setValueTextColor(Color.WHITE);
        // add empty data
        mChart.setData(data);
    }

    /**
     * Builds the single speed series on the left axis; values are drawn at text size 0 and circles
     * are off, so only the line shows.
     */
    private LineDataSet createSet() {

        LineDataSet set = new LineDataSet(null, getString(R.string.speed_graph));
        set.setAxisDependency(YAxis.AxisDependency.LEFT);
        set.setColors(ColorTemplate.VORDIPLOM_COLORS[1]);

        set.setCircleColor(Color.WHITE);
        set.setLineWidth(0.4f);
        set.setCircleRadius(1f);
        set.setDrawCircles(false);
        set.setValueTextColor(Color.WHITE);
        set.setValueTextSize(0f);
        set.setDrawValues(true);
        return set;
    }

    /**
     * Handles the three buttons that setUI registers: set limit, start or stop recording, and
     * reset.
     */
    @Override
    public void onClick(View view)  {
        switch (view.getId()) {

            case R.id.btnSetMaxSpeed:
                 // isEmptyField already puts an error on the field and focuses it, so nothing more
                 // is done here for blank input.
                 if (!isEmptyField(etMaxSpeed)) {
                    // A number beyond int range is marked invalid and leaves the limit as it was.
                    try {
                        maxSpeed = Integer.parseInt(etMaxSpeed.getText().toString());
                    } catch (NumberFormatException e) {
                        etMaxSpeed.setError(getString(R.string.invalid_input));
                        break;
                    }
                    // Restarting the warning threshold at the new limit drops any steps it had
                    // climbed.
                    notificationMaxSpeed = maxSpeed;
                    // Read back in setUI under the same key, with 80 as the default.
                    PrefsHelper.putInt(this, "MAX_SPEED", maxSpeed);
                    tvMaxSpeed.setText(getString(R.string.speed_limit) + ": " + maxSpeed + " " + speedUnit);
                    Toast.makeText(this, getString(R.string.speed_limit_set_to) + " " + maxSpeed + " " + speedUnit + " " + getString(R.string.successfully), Toast.LENGTH_SHORT).show();
                    LimitLine limitLine = new LimitLine(notificationMaxSpeed, getString(R.string.speed_limit));
                    limitLine.setLineWidth(1f);
                    limitLine.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_TOP);
                    limitLine.setTextSize(8f);
                    limitLine.setTextColor(Color.WHITE);
                    // Same replacement as in setupAxes, so the chart shows the new limit as its
                    // only limit line.
                    leftAxis.removeAllLimitLines();
                    leftAxis.addLimitLine(limitLine);
                    etMaxSpeed.setText("");
                    hideKeyboard(view, this);
                }
                break;
            case R.id.btnRecord:
                // Pressing Record while recording stops the timer but keeps the counters, so a
                // later start continues the same totals.
                if (!isRecording) {
                    isRecording = true;
                    btnRecord.setText(getString(R.string.stop));

                    // 1,000,000,000 ms is about 11.6 days of one-second ticks; onFinish is empty,
                    // so after that span ticks stop without the button changing back.
                    recordTimer = new CountDownTimer(1000000000, 1000) {
                        @Override
                        public void onFinish() {

                        }

                        @Override
                        public void onTick(long millisUntilFinished) {
                            // Seconds roll into minutes at 60 and minutes into hours at 60; hours
                            // have no cap.
                            sec++;

                            if (sec >= 60) {
                                sec = 0;
                                min++;
                                if (min >= 60) {
                                    min = 0;
                                    hr++;
                                }
                            }

                            // The sum is updated before the average and distance are shown, so
                            // both include this tick's sample.
                            setMaxSpeedAcheived();
                            // Adds the latest speed once per tick, so speedSum is a running sum of
                            // per-second samples, not an average. Each sample is in whichever unit
                            // was selected at that tick.
                            speedSum += speed;
                            setAvgSpeed();
                            setDistance();
                            setTime();
                            updateGraph();
                        }

                    }.start();

                }
                else {
                    // Only the flag and button change here; the counters are cleared only by
                    // resetData.
                    isRecording = false;
                    btnRecord.setText(getString(R.string.record));
                    // Only reached while recording, when recordTimer has been started; the
                    // statistics stay until reset.
                    recordTimer.cancel();
                }
                break;
            case R.id.btnReset:
                // Also stops a running recording and clears the chart.
                resetData();
                break;
            default:
                break;
        }
    }

    private void updateGraph() {
        addEntry();
    }

    /**
     * Requests high accuracy at 400 ms with a 100 ms floor, and wraps that request so the settings
     * client can test whether the device settings meet it.
     */
    private void init() {
        mSettingsClient = LocationServices.getSettingsClient(this);
        mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(UPDATE_INTERVAL_IN_MILLISECONDS);
        mLocationRequest.setFastestInterval(FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(mLocationRequest);
        mLocationSettingsRequest = builder.build();
    }

    /**
     * Hides the ad container while the soft keyboard is open and shows it again once the keyboard
     * closes.
     */
    private void checkSoftKeyboard() {
        setKeyboardListener(new OnKeyboardVisibilityListener() {

            @Override
            public void onVisibilityChanged(boolean visible) {
                if (visible) {
                    mAdView.setVisibility(View.GONE);
                } else {
                    mAdView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Infers keyboard state from layout: on each global layout it compares the root view height
     * with the visible window frame and reports only when the inferred state changes.
     */
    public final void setKeyboardListener(final OnKeyboardVisibilityListener listener) {
        final View activityRootView = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            // Minimum height difference, in dp, that counts as an open keyboard.
            private final int DefaultKeyboardDP = 100;

            // Lollipop includes button bar in the root. Add height of button bar (48dp) to maxDiff
            private final int EstimatedKeyboardDP = DefaultKeyboardDP + (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? 48 : 0);

            // Reused on every layout pass and filled by getWindowVisibleDisplayFrame.
            private final Rect r = new Rect();

            // Starts false, so a first layout with the keyboard closed reports nothing.
            private boolean wasOpened;

            @Override
            public void onGlobalLayout() {

                // Converts the dp threshold to pixels; at a density of 2.0, 148 dp becomes 296 px.
                int estimatedKeyboardHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, EstimatedKeyboardDP, activityRootView.getResources().getDisplayMetrics());

                activityRootView.getWindowVisibleDisplayFrame(r);

                // With a root height of 1920 px and a visible frame of 1000 px the difference is
                // 920 px, which is over 296 px, so the keyboard counts as open.
                int heightDiff = activityRootView.getRootView().getHeight() - (r.bottom - r.top);

                boolean isOpen = heightDiff >= estimatedKeyboardHeight;

                // Layouts that don't change the state are dropped, so the listener only sees
                // transitions.
                if (isOpen == wasOpened) {

                    return;
                }

                wasOpened = isOpen;

                listener.onVisibilityChanged(isOpen);
            }
        });
    }

    /**
     * Check whether given field is empty
     *
     * @return true if empty else false
     */
    public boolean isEmptyField(EditText editText) {
        // Whitespace-only text counts as empty too: "   " has trimmed length 0 and gets the
        // empty-input error.
        if (TextUtils.isEmpty(editText.getText()) || TextUtils.getTrimmedLength(editText.getText()) == 0) {
            editText.setError(getString(R.string.empty_input));
            editText.requestFocus();
            return true;
        }
        return false;
    }

    /**
     * Hide keyboard
     */
    public void hideKeyboard(View view, Context context) {
        ((InputMethodManager) context.getSystemService(INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Set all views
     */
    private void setUI() {
        // Binds every view that later methods use, so it must run before any fix, tick or click
        // touches them.
        tvSpeed = findViewById(R.id.tvSpeed);
        tvMaxSpeed = findViewById(R.id.tvMaxSpeed);
        tvSatellites = findViewById(R.id.tvSatellites);
        tvMaxSpeedAcheived = findViewById(R.id.tvMaxSpeedAcheived);
        tvAvgSpeed = findViewById(R.id.tvAvgSpeed);
        tvTime = findViewById(R.id.tvTime);
        tvDistance = findViewById(R.id.tvDistance);
        tvLocationAddress = findViewById(R.id.tvLocationAddress);
        etMaxSpeed = findViewById(R.id.etMaxSpeed);
        btnSetMaxSpeed = findViewById(R.id.btnSetMaxSpeed);
        btnRecord = findViewById(R.id.btnRecord);
        btnReset = findViewById(R.id.btnReset);
        mAdView = findViewById(R.id.adsLayout);
        gpsProgress = findViewById(R.id.gpsProgress);
        spKmMilesOpt = findViewById(R.id.spKmMilesOpt);
        btnSetMaxSpeed.setOnClickListener(this);
        btnRecord.setOnClickListener(this);
        btnReset.setOnClickListener(this);

        // Restore the saved speed unit
        isKmUnit = PrefsHelper.getBoolean(this, "IS_KM_UNIT", true);
        // Spinner position 0 is km/h and 1 is miles/h, matching the listener below.
        if(isKmUnit) {
            speedUnit = KM_H;
            spKmMilesOpt.setSelection(0);
        }
        else {
            speedUnit = MILES_H;
            spKmMilesOpt.setSelection(1);
        }
        // Switching units changes only labels and the saved flag; the next fix computes speed in
        // the new unit, while stored statistics and the limit number keep their values.
        spKmMilesOpt.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Switch between km/h and miles/h
                if (position == 0) {
                    isKmUnit = true;
                    speedUnit = KM_H;
                    tvMaxSpeed.setText(getString(R.string.speed_limit) + ": " + maxSpeed + " " + speedUnit);
                    ((TextView) findViewById(R.id.tvKmh)).setText(speedUnit);
                    PrefsHelper.putBoolean(SpeedoMeterActivity.this, "IS_KM_UNIT", isKmUnit);
                }
                else {
                    isKmUnit = false;
                    speedUnit = MILES_H;
                    tvMaxSpeed.setText(getString(R.string.speed_limit) + ": " + maxSpeed + " " + speedUnit);
                    ((TextView) findViewById(R.id.tvKmh)).setText(speedUnit);
                    PrefsHelper.putBoolean(SpeedoMeterActivity.this, "IS_KM_UNIT", isKmUnit);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // The limit is restored only after the unit is set, so its label uses the restored unit.
        maxSpeed = PrefsHelper.getInt(this, "MAX_SPEED", 80);
        // speedUnit already matches isKmUnit at this point, so both branches show the same label
        // text.
        if(isKmUnit)   {
            tvMaxSpeed.setText(getString(R.string.speed_limit) + ": " + maxSpeed + " " + speedUnit);
            ((TextView) findViewById(R.id.tvKmh)).setText(speedUnit);
        }
        else {
            tvMaxSpeed.setText(getString(R.string.speed_limit) + ": " + maxSpeed + " " + speedUnit);
            ((TextView) findViewById(R.id.tvKmh)).setText(speedUnit);
        }
        // Must be set before setupAxes, which draws the limit line at this value.
        notificationMaxSpeed = maxSpeed;

        // The chart is configured in order: general options, axes with the limit line, empty data
        // and then the legend.
        mChart = findViewById(R.id.chart);
        setupChart();
        setupAxes();
        setupData();
        setLegend();

    }

    /**
     * Turns on touch, pinch zoom and scaling and sets the accent background, with no description
     * text.
     */
    private void setupChart() {
        mChart.getDescription().setEnabled(false);
        // enable touch gestures
        mChart.setTouchEnabled(true);
        // enable scaling and dragging
        mChart.setPinchZoom(true);
        mChart.setScaleEnabled(true);
        mChart.setDrawGridBackground(false);
        mChart.setBackgroundColor(getResources().getColor(R.color.color_accent));
    }


    /**
     * Zeroes the recording counters, stops any running timer and redraws the statistics; the limit
     * and the warning threshold are left unchanged.
     */
    private void resetData() {
        etMaxSpeed.setText("");
        maxSpeedAcheived = 0;
        hr = 0;
        min = 0;
        sec = 0;
        speedSum = 0;
        isRecording = false;
        btnRecord.setText(getString(R.string.record));
        if(recordTimer != null) {
            recordTimer.cancel();
        }
        // With speedSum at 0 these show 0.0 and 00:00:00.
        setMaxSpeedAcheived();
        setAvgSpeed();
        setTime();
        setDistance();
        // Clearing the chart values means the next addEntry starts a new series at x = 0.
        if(mChart != null) {
            mChart.clearValues();
        }

    }

    private void setTime() {
        // Padded with spaces the same way as the other statistic fields.
        String time = getFormattedTime(hr, min, sec);
        tvTime.setText(" " + time + " ");
    }

    private void setDistance() {
        // speedSum rises only in a tick after sec has already advanced, and reset zeroes both, so
        // when the sum is positive the elapsed seconds are at least 1 and the division is defined.
        if(speedSum > 0) {
            // speedSum holds the sum of one speed sample per second. This quotient is therefore
            // the mean speed per hour, and the product below reduces to sum / 3600. For example,
            // 3600 ticks at 60 km/h give a sum of 216000 and a distance of 60.0.
            Float meanSpeed = speedSum / ((hr * 60 * 60) + (min * 60) + sec);
            float time = (float) ((hr * 60 * 60) + (min * 60) + sec) / (float) 3600;
            Float distance = meanSpeed * time;
            // String.format without a locale uses the default one, so the decimal separator
            // follows the device.
            tvDistance.setText(" " + String.format("%.1f", distance) + " ");
        }
        else {
            tvDistance.setText(" 0.0 ");
        }
    }

    /**
     * Mean of the per-second samples: ticks at 30, 40 and 50 give 120 / 3 s = 40.0.
     */
    private void setAvgSpeed() {
        if(speedSum > 0) {
            float averageSpeed = speedSum / ((hr * 60 * 60) + (min * 60) + sec);
            tvAvgSpeed.setText(" " + String.format("%.1f", averageSpeed) + " ");
        }
        else {
            tvAvgSpeed.setText(" 0.0 ");
        }
    }

    /**
     * Only reflects updates made by the location listener while recording.
     */
    private void setMaxSpeedAcheived() {
        tvMaxSpeedAcheived.setText(" " + String.format("%.1f", maxSpeedAcheived) + " ");
    }

    /**
     * returns formatted time in HH:mm:ss format
     */
    private String getFormattedTime(int hours, int mins, int secs) {
        // Each field is zero-padded to at least two digits: (1, 5, 30) gives "01:05:30", while 100
        // hours prints as "100".
        String time = "";
        if (hours < 10)
            time += "0" + hours;
        else
            time += hours;
        if (mins < 10)
            time += ":0" + mins;
        else
            time += ":" + mins;
        if (secs < 10)
            time += ":0" + secs;
        else
            time += ":" + secs;
        return time;
    }

    /**
     * Shown while waiting for the first fix and hidden by the location listener when one arrives.
     */
    public void showGPSProgress() {
        gpsProgress.setVisibility(View.VISIBLE);
    }

    public void hideGPSProgress() {
        gpsProgress.setVisibility(View.GONE);
    }

    /**
     * Set LocationManager and perform related operation
     */
    @SuppressLint("MissingPermission")
    private void setLocationManager() {

        // Runs after the settings check succeeds, and again each time that check is repeated.
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        boolean isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

        // The listener below is registered whether or not GPS is on; the dialog closes the screen
        // on either button. The listener of an earlier call is removed first, so only one
        // receives fixes.
        if (locationListener != null) {
            locationManager.removeUpdates(locationListener);
        }
        // With GPS off, the alert offers settings or cancel, and both close the screen.
        if (!isGPSEnabled) {
            // GPS provider is disabled
            showGPSDisabledAlertToUser();
        } else {
            showGPSProgress();
        }

        // Registered for the GPS provider with a 0 ms and 0 m minimum, so every fix the provider
        // reports arrives here.
        locationListener = new LocationListener() {

            @Override
            public void onLocationChanged(Location location) {
                try {
                    // The first fix removes the waiting indicator.
                    hideGPSProgress();
                    if (!isInterstitalShown) {
                        isInterstitalShown = true;
                    }

                    location.getLatitude();

                    // The satellite count is read from the fix's extras; a fix without extras
                    // leaves it as it was. Anything that throws here or in the address lookup is
                    // caught by the outer try, and the speed is then not updated for that fix.
                    if (location.getExtras() != null) {
                        // If the extras lack a "satellites" entry, the text shows "null".
                        tvSatellites.setText(getString(R.string.satellites) + ": " + location.getExtras().get("satellites"));
                    }

                    // Looks up at most one address for each fix.
                    Geocoder geocoder = new Geocoder(getApplicationContext(), Locale.getDefault());
                    try {
                        List<Address> addresses = geocoder.getFromLocation(
                                location.getLatitude(), location.getLongitude(), 1);
                        // An empty result keeps the address shown before.
                        if (addresses != null && addresses.size() > 0) {
                            Address address = addresses.get(0);
                            String addressAll = address.getAddressLine(0);
                            // The literal text "null" is treated as no address.
                            if (addressAll != null && !addressAll.equals("null")) {
                                tvLocationAddress.setText(addressAll);
                            } else {
                                tvLocationAddress.setText("");
                            }
                        }

                    } catch (IOException e) {
                        // A failed lookup blanks the address line, and the speed is still updated.
                        tvLocationAddress.setText("");
                        e.printStackTrace();
                    }

                    try {
                        // Convert speed from m/s to km/h
                        speed = (location.getSpeed() * 3600) / 1000;
                        // 10 m/s becomes 36 km/h, or 36 / 1.609, about 22.4 miles/h.
                        if(!isKmUnit) {
                            speed = speed / 1.609f;
                        }
                        // The maximum counts only fixes that arrive while recording.
                        if (speed > maxSpeedAcheived && isRecording) {
                            maxSpeedAcheived = speed;
                        }

                        // The display turns red whenever the speed is over the limit.
                        if (speed > maxSpeed) {
                            tvSpeed.setTextColor(Color.parseColor("#CF0A07"));
                            ((TextView) findViewById(R.id.tvKmh)).setTextColor(Color.parseColor("#CF0A07"));
                            // With a limit of 80, 81 raises the threshold to 82 and speaks; 83
                            // raises it to 84 and speaks again; 82.5 is under 84 - 1, so it drops
                            // back to 82 without speaking.
                            if (speed > notificationMaxSpeed) {
                                notificationMaxSpeed = notificationMaxSpeed + 2;
                                startService(speechIntent);
                            } else if (speed < notificationMaxSpeed - 1) {
                                notificationMaxSpeed = notificationMaxSpeed - 2;
                            }
                        } else {
                            // At or under the limit the threshold snaps back, so the next time the
                            // limit is exceeded the warning is spoken at once.
                            notificationMaxSpeed = maxSpeed;
                            tvSpeed.setTextColor(Color.WHITE);
                            ((TextView) findViewById(R.id.tvKmh)).setTextColor(Color.WHITE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // A failure while converting or comparing shows 0.0 for this fix.
                        speed = 0;
                    }
                    tvSpeed.setText("" + String.format("%.1f", speed));

                } catch (Exception e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void onProviderDisabled(String provider) {
                // Zeroes the satellite display because no fixes come in while the provider is off.
                tvSatellites.setText(getString(R.string.satellites) + ": 0");
                Toast.makeText(SpeedoMeterActivity.this, getString(R.string.gps_not_working), Toast.LENGTH_LONG).show();
                // Re-runs the settings check, which can prompt the user to turn location on again
                // and, on success, registers a new listener in place of this one.
                startLocationUpdates();
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
                // Only the out-of-service status is reported; other status changes are ignored.
                if (status == LocationProvider.OUT_OF_SERVICE) {
                    Toast.makeText(SpeedoMeterActivity.this, getString(R.string.gps_out_of_service), Toast.LENGTH_LONG).show();
                }
            }
        };
        // Register the listener with the Location Manager to receive location updates
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, locationListener);

    }

    /**
     * Show alert to user for enabling GPS
     */
    private void showGPSDisabledAlertToUser() {
        // The dialog can't be dismissed by back or an outside tap, so the user must pick one of
        // the two buttons, and either one finishes the screen.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder
                .setMessage(getString(R.string.gps_disabled_alert_msg))
                .setCancelable(false)
                .setPositiveButton(getString(R.string.gps_settings_msg),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                                // Opens the system location settings before the screen closes.
                                Intent callGPSSettingIntent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                startActivity(callGPSSettingIntent);

                                finish();
                            }
                        });
        alertDialogBuilder.setNegativeButton(getString(R.string.cancel),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        Toast.makeText(SpeedoMeterActivity.this, getString(R.string.gps_enable_msg), Toast.LENGTH_LONG).show();
                        dialog.cancel();
                        finish();
                    }
                });
        AlertDialog alert = alertDialogBuilder.create();
        alert.show();
    }

    /**
     * Start GPS if location permission granted
     */
    private void startLocationUpdates() {
        // Rebuilds the request on each call and then checks it asynchronously; success goes on to
        // setLocationManager.
        init();
        mSettingsClient.checkLocationSettings(mLocationSettingsRequest)
                .addOnSuccessListener(this, new OnSuccessListener<LocationSettingsResponse>() {
                    @Override
                    public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
                        setLocationManager();
                    }
                })
                .addOnFailureListener(this, new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        // The failure is cast to ApiException to read its status code; codes other
                        // than the two handled below do nothing.
                        int statusCode = ((ApiException) e).getStatusCode();
                        switch (statusCode) {
                            case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                                try {
                                    ResolvableApiException resolvable = (ResolvableApiException) e;
                                    // The system dialog's answer comes back through
                                    // onActivityResult with REQUEST_CHECK_SETTINGS.
                                    resolvable.startResolutionForResult(SpeedoMeterActivity.this, REQUEST_CHECK_SETTINGS);
                                } catch (IntentSender.SendIntentException sie) {
                                }
                                break;
                            case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                                // Settings that can't be changed here fall back to the same GPS
                                // alert as a disabled provider.
                                showGPSDisabledAlertToUser();
                        }
                    }
                });
    }

    /**
     * Request the location permission if needed, otherwise start location updates
     */
    private void checkPermissions() {
        // Check if the location permission is already available.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            // Location permission has not been granted.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    REQUEST_PERMISSION_ACCESS_LOCATION);
        } else {
            // Location permission has been granted
            startLocationUpdates();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty result array, as from an interrupted request, is treated as a denial and closes
        // the screen.
        switch (requestCode) {
            case REQUEST_PERMISSION_ACCESS_LOCATION: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // permission was granted, start the location updates
                    startLocationUpdates();

                } else {
                    // permission denied, close the screen
                    Toast.makeText(SpeedoMeterActivity.this, getString(R.string.location_permission_required), Toast.LENGTH_LONG).show();
                    finish();
                }
                break;
            }
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // Any exception during setup is printed and the screen stays in whatever state it has
        // reached.
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_speedo_meter);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            setToolbarTitle(R.string.speed_meter);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            // Started each time the warning threshold is crossed upward, and stopped in onDestroy.
            speechIntent = new Intent(this, SpeechService.class).putExtra("SPEECH", "slow down!");
            // Runs before setUI, but the location listener that touches views is only registered
            // by later callbacks, after the views are bound.
            checkPermissions();
            setUI();
            checkSoftKeyboard();
            AdBanner.initialize(this);
            AdBanner.load(this, getString(R.string.admob_banner_speed_meter));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the settings-resolution request is handled: OK runs the settings check again and
        // cancel closes the screen.
        switch (requestCode) {
            case REQUEST_CHECK_SETTINGS:
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        startLocationUpdates();
                        break;
                    case Activity.RESULT_CANCELED:
                        Toast.makeText(SpeedoMeterActivity.this, getString(R.string.location_permission_required), Toast.LENGTH_LONG).show();
                        finish();
                        break;
                }
                break;
        }
    }

    /**
     * Stops the record timer, removes the location listener and stops the speech service, so that
     * none of them outlive the screen.
     */
    @Override
    protected void onDestroy() {
        // A running recording stops with the screen.
        if (recordTimer != null) {
            recordTimer.cancel();
        }
        if (locationManager != null && locationListener != null) {
            locationManager.removeUpdates(locationListener);
            locationManager = null;
        }
        if(speechIntent != null) {
            stopService(speechIntent);
        }
        super.onDestroy();

    }
}
