/*
 * Shows live GPS speed on an arc gauge and gives a spoken warning when speed passes a limit the
 * user sets. On demand it also records elapsed time, top speed, average speed, distance and a
 * speed chart with one point per second. Start-up runs a chain of steps. checkLocationPermission
 * asks for fine location if needed, then requestGpsUpdates checks the device location settings,
 * and only on success does startLocationUpdates register a GPS listener; a denied permission or a
 * declined settings prompt closes the screen. The listener writes currentSpeed in the chosen unit
 * and the one-second recording timer samples it, so the two share currentSpeed, topSpeed and the
 * limit fields. The unit choice and the limit are kept in preferences between visits.
 */
package com.fenratro.apps.unitconverter.activities.tools;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.location.LocationProvider;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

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
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.fenratro.android.unitconverter.R;
import com.fenratro.android.unitconverter.services.SpeechService;

import app.binding.SpeedoMeterBinding;

import app.ads.AdBanner;

import app.unitconverter.util.PrefsHelper;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * Clicks from the set-limit, record and reset buttons all arrive at onClick, which picks the
 * action by view id.
 */
public class SpeedoMeterActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Unit suffixes shown beside the speed and the limit; currentUnit always holds one of these
     * two.
     */
    private final String kmhUnit = "km/h";
    private final String milesUnit = "miles/h";
    /**
     * Request code for the fine-location prompt; onRequestPermissionsResult acts only on this
     * value.
     */
    private final int permissionRequestCode = 11;
    /**
     * Speed limit typed by the user, stored as a plain number. It is compared with speeds already
     * converted to the selected unit, so it means km/h or miles/h depending on the current choice.
     */
    int maxSpeed;
    /**
     * Moving warning threshold. It is reset to maxSpeed whenever speed is at or below the limit,
     * and raised or lowered by 2 while speed is above it.
     */
    int currentLimit;
    /**
     * Elapsed recording time, advanced only by the timer tick. Stopping keeps these values, so a
     * new start continues the count; only resetRecording sets them back to zero.
     */
    int hours = 0;
    int minutes = 0;
    int seconds = 0;
    /**
     * Highest speed seen while isRecording is true; fixes that arrive outside a recording do not
     * raise it.
     */
    float topSpeed = 0;
    /**
     * Latest speed in the selected unit, written by the location listener and sampled once per
     * second by the recording timer.
     */
    float currentSpeed = 0;
    /**
     * Sum of one currentSpeed sample per elapsed second, in speed-unit seconds. Dividing it by
     * elapsed seconds gives the average speed, and dividing it by 3600 gives the distance.
     */
    float distance = 0;
    boolean isReady = false;
    boolean isRecording = false;
    private CountDownTimer timer;
    private LineChart chart;
    private YAxis leftAxis;
    private LocationManager locationManager;
    private LocationListener locationListener;
    /**
     * Decides whether fixes are shown in km/h or miles/h; it is read from and saved to preferences
     * under IS_KM_UNIT.
     */
    private boolean isKmUnit = true;
    private SpeedoMeterBinding binding;
    private SettingsClient settingsClient;
    /**
     * Built by initLocationRequest and used only for the settings check; the fixes themselves come
     * from LocationManager.
     */
    private LocationRequest locationRequest;
    private LocationSettingsRequest locationSettingsRequest;
    /**
     * Starts SpeechService with the spoken warning text. It is started on each upward threshold
     * step and stopped in onDestroy.
     */
    private Intent speechIntent;
    private String currentUnit = kmhUnit;

    /**
     * Made visible when GPS is enabled and updates begin; the first fix hides it again.
     */
    public void showProgressIndicator() {
        binding.gpsProgress.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 100 is the value passed to startResolutionForResult in requestGpsUpdates, so this
        // case handles the user's answer to the system location-settings prompt.
        switch (requestCode) {
            case 100:
                switch (resultCode) {
                    case RESULT_OK:
                        // Settings were changed as asked, so the check runs again and this time
                        // leads to startLocationUpdates.
                        requestGpsUpdates();
                        break;
                    case RESULT_CANCELED:
                        Toast.makeText(this, getString(R.string.location_permission_required), Toast.LENGTH_LONG)
                                .show();
                        // Declining the prompt closes the screen, since no speed can be shown
                        // without location.
                        finish();
                        break;
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Each case matches a button wired to this listener in setupUi.
        switch (v.getId()) {
            case R.id.btnReset:
                resetRecording();
                break;
            case R.id.btnSetMaxSpeed:
                // isEmptyInput also puts an error on the field and focuses it, so an empty or
                // blank entry needs no further handling here.
                if (!isEmptyInput(binding.etMaxSpeed)) {
                    // Text that is not an int, such as a number beyond int range, is marked
                    // invalid and leaves the limit as it was.
                    try {
                        maxSpeed = Integer.parseInt(binding.etMaxSpeed.getText()
                                .toString());
                    } catch (NumberFormatException e) {
                        binding.etMaxSpeed.setError(getString(R.string.invalid_input));
                        break;
                    }
                    // The threshold starts again from the new limit, so a warning step left over
                    // from the old limit does not carry over.
                    currentLimit = maxSpeed;
                    PrefsHelper.putInt(this, "MAX_SPEED", maxSpeed);
                    binding.tvMaxSpeed.setText(getString(R.string.speed_limit) + ": " + maxSpeed + " " + currentUnit);
                    Toast.makeText(this,
                            getString(R.string.speed_limit_set_to) + " " + maxSpeed + " " + currentUnit + " " + getString(R.string.successfully),
                            Toast.LENGTH_SHORT).show();
                    LimitLine limitLine = new LimitLine(currentLimit,
                            getString(R.string.speed_limit));
                    limitLine.setLineWidth(1f);
                    limitLine.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_TOP);
                    limitLine.setTextSize(8f);
                    limitLine.setTextColor(Color.WHITE);
                    // Only one limit line is kept on the axis, so the old one is removed before
                    // the new one is added. leftAxis is assigned in setupAxes during onCreate.
                    leftAxis.removeAllLimitLines();
                    leftAxis.addLimitLine(limitLine);
                    // The field is cleared and the keyboard hidden only after a valid limit is
                    // saved; an invalid entry stays in the field for editing.
                    binding.etMaxSpeed.setText("");
                    hideKeyboard(v, this);
                }
                break;
            case R.id.btnRecord:
                if (!isRecording) {
                    isRecording = true;
                    binding.btnRecord.setText(getString(R.string.stop));
                    // A very long countdown of about 11.5 days serves as a repeating one-second
                    // tick, and each tick counts one second of recording. Stopping cancels it; the
                    // next start builds a new timer that continues from the kept counters.
                    timer = new CountDownTimer(1000000000, 1000) {
                        public void onTick(long millisUntilFinished) {
                            // Seconds roll into minutes at 60 and minutes into hours at 60, so
                            // 0:59:59 becomes 1:00:00.
                            if (++seconds >= 60) {
                                seconds = 0;
                                if (++minutes >= 60) {
                                    minutes = 0;
                                    hours++;
                                }
                            }
                            updateTopSpeedText();
                            // One speed sample is added per second, after the seconds counter has
                            // advanced. This keeps the divisor in the average and distance at 1 or
                            // more whenever distance is positive.
                            distance += currentSpeed;
                            updateAverageSpeed();
                            updateDistance();
                            updateTimeText();
                            updateChart();
                        }

                        public void onFinish() {
                        }
                    }.start();
                } else {
                    isRecording = false;
                    binding.btnRecord.setText(getString(R.string.record));
                    // Cancelling leaves the counters, the top speed and the chart as they are.
                    timer.cancel();
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            binding = SpeedoMeterBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            // The screen is kept on for as long as the activity is shown.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            // Built once; startService reuses it for every warning and stopService uses it in
            // onDestroy.
            speechIntent = new Intent(this, SpeechService.class).putExtra("SPEECH",
                    "slow down!");
            // The permission prompt and the settings check report back through callbacks. setupUi
            // prepares maxSpeed, the limit line and the chart that those later paths read.
            checkLocationPermission();
            setupUi();

            AdBanner.initialize(this);
            AdBanner.load(this, getString(R.string.admob_banner_speed_meter));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // A running recording stops with the screen.
        if (timer != null) {
            timer.cancel();
        }
        // Removing updates stops the listener from writing into the views of a destroyed screen;
        // locationManager is cleared afterwards.
        if (locationManager != null && locationListener != null) {
            locationManager.removeUpdates(locationListener);
            locationManager = null;
        }
        if (speechIntent != null) {
            // The speech service started for warnings is stopped along with the screen.
            stopService(speechIntent);
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case permissionRequestCode:
                // An empty result array, which Android returns when the prompt is interrupted, is
                // treated like a denial and closes the screen.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    requestGpsUpdates();
                } else {
                    Toast.makeText(this, getString(R.string.location_permission_required), Toast.LENGTH_LONG)
                            .show();
                    finish();
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void hideProgressIndicator() {
        binding.gpsProgress.setVisibility(View.GONE);
    }

    /**
     * Uses the window token of the clicked view, so the keyboard opened for the limit field closes
     * once a limit is saved.
     */
    public void hideKeyboard(View v, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    /**
     * Styles the axes and draws the first limit line at currentLimit, so setupUi must set
     * currentLimit before calling this. The left axis is kept in leftAxis so later limit changes
     * can replace its line.
     */
    private void setupAxes() {
        XAxis xAxis;
        {   // // X-Axis Style // //

            xAxis = chart.getXAxis();

            xAxis.setTextColor(Color.WHITE);
            xAxis.setDrawGridLines(false);

            xAxis.setAxisLineColor(Color.WHITE);
            xAxis.setAxisLineWidth(1f);

            xAxis.setAvoidFirstLastClipping(true);
            xAxis.setEnabled(true);
            xAxis.setGranularityEnabled(true);
            xAxis.setGridLineWidth(1f);
            // X values are only tick indexes, so their labels are hidden.
            xAxis.setDrawLabels(false);
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        }

        YAxis rightAxis;
        {   // // Y-Axis Style // //
            leftAxis = chart.getAxisLeft();
            rightAxis = chart.getAxisRight();

            leftAxis.setTextColor(Color.WHITE);
            // The chart's speed scale starts at zero, so the range does not shift with the lowest
            // reading.
            leftAxis.setAxisMinimum(0f);
            leftAxis.setDrawGridLines(true);

            leftAxis.setAxisLineColor(Color.WHITE);
            leftAxis.setAxisLineWidth(1f);

            // Only the left axis is shown; createDataSet binds the speed data to it.
            rightAxis.setEnabled(false);
        }

        LimitLine limitLine = new LimitLine(currentLimit,
                getString(R.string.speed_limit));    // set where the line should be drawn
        limitLine.setLineWidth(1f);
        limitLine.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_TOP);
        limitLine.setTextSize(8f);
        limitLine.setTextColor(Color.WHITE);

        leftAxis.removeAllLimitLines();
        leftAxis.addLimitLine(limitLine);
        // The limit line is drawn beneath the speed line so it does not cover it.
        leftAxis.setDrawLimitLinesBehindData(true);
    }

    /**
     * Sets chart appearance and touch behaviour only; setupChartData attaches the data.
     */
    private void setupChart() {

        {   // // Chart Style // //
            chart.getDescription().setEnabled(false);

            // enable touch gestures
            chart.setTouchEnabled(true);

            // enable scaling
            chart.setScaleEnabled(true);
            chart.setDrawGridBackground(false);

            chart.setPinchZoom(true);

            chart.setBackgroundColor(getResources().getColor(R.color.colorAccent));

        }

    }

    /**
     * An empty LineData is attached so that addChartEntry finds chart data and creates the data
     * set on the first tick.
     */
    private void setupChartData() {
        LineData data = new LineData();
        data.setValueTextColor(Color.WHITE);

        // add empty data
        chart.setData(data);
    }

    /**
     * The dialog cannot be dismissed with back, and both buttons finish the activity. The settings
     * button first opens the system location settings.
     */
    private void showGpsDisabledDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.gps_disabled_alert_msg))
                .setCancelable(false)
                .setPositiveButton(getString(R.string.gps_settings_msg),
                        new DialogInterface.OnClickListener() {
                            public void onClick(@NonNull final DialogInterface dialog, final int id) {
                                dialog.cancel();
                                Intent myIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                startActivity(myIntent);
                                finish();
                            }
                        });
        builder.setNegativeButton(getString(R.string.cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(@NonNull final DialogInterface dialog, final int id) {
                        Toast.makeText(SpeedoMeterActivity.this, getString(R.string.gps_enable_msg), Toast.LENGTH_LONG)
                                .show();
                        dialog.cancel();
                        finish();
                    }
                });
        final AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Rebuilt on every requestGpsUpdates call. It asks for high accuracy with a 400 ms interval
     * and a 100 ms fastest interval, and it only feeds the settings check built below.
     */
    private void initLocationRequest() {
        settingsClient = LocationServices.getSettingsClient(this);

        locationRequest = new LocationRequest();
        locationRequest.setInterval(400);
        locationRequest.setFastestInterval(100);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);


        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(locationRequest);
        locationSettingsRequest = builder.build();
    }

    private void checkLocationPermission() {
        if (ContextCompat.checkSelfPermission(SpeedoMeterActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(
                    SpeedoMeterActivity.this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    permissionRequestCode);
        } else {
            requestGpsUpdates();
        }
    }

    /**
     * Checks the device location settings against locationRequest. Success starts GPS updates. A
     * resolvable failure shows the system prompt, whose answer returns through onActivityResult
     * with code 100. An unavailable change shows showGpsDisabledDialog, and any other status code
     * does nothing further.
     */
    private void requestGpsUpdates() {
        initLocationRequest();

        Task<LocationSettingsResponse> task = settingsClient.checkLocationSettings(locationSettingsRequest);

        task.addOnSuccessListener(this, new OnSuccessListener<LocationSettingsResponse>() {
            @SuppressLint("MissingPermission")
            @Override
            public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
                startLocationUpdates();
            }
        })
                .addOnFailureListener(this, new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        int statusCode = ((ApiException) e).getStatusCode();
                        switch (statusCode) {
                            case CommonStatusCodes.RESOLUTION_REQUIRED:
                                try {

                                    ResolvableApiException resolvable = (ResolvableApiException) e;
                                    // This request code must match the case in onActivityResult.
                                    resolvable.startResolutionForResult(SpeedoMeterActivity.this, 100);
                                } catch (IntentSender.SendIntentException sie) {

                                }
                                break;
                            case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                                showGpsDisabledDialog();
                                break;
                        }
                    }
                });
    }

    private void updateChart() {
        addChartEntry();
    }

    /**
     * Appends currentSpeed at an x value equal to the current entry count, so points sit at 0, 1,
     * 2 and so on, one per recording second.
     */
    private void addChartEntry() {
        LineData data = chart.getData();

        if (data != null) {

            ILineDataSet set = data.getDataSetByIndex(0);

            // The data set is created whenever index 0 is missing, which is the case on the first
            // tick after setupChartData.
            if (set == null) {
                set = createDataSet();
                data.addDataSet(set);
            }

            // add a new entry
            data.addEntry(new Entry(set.getEntryCount(), currentSpeed), 0);
            // The data and then the chart are told of the change so the new point is drawn. The
            // view then shows at most 300 points, about five minutes of ticks, and scrolls to the
            // newest one.
            data.notifyDataChanged();

            // let the chart know it's data has changed
            chart.notifyDataSetChanged();

            // limit the number of visible entries
            chart.setVisibleXRangeMaximum(300);

            // move to the latest entry
            chart.moveViewToX(data.getEntryCount());
        }
    }

    /**
     * A single thin line with circles and visible values turned off, bound to the left axis.
     */
    private LineDataSet createDataSet() {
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
     * Registers a GPS listener with zero minimum time and distance, so it receives every fix. It
     * is reached through requestGpsUpdates, which runs after fine location has been granted.
     */
    @SuppressLint("MissingPermission")
    private void startLocationUpdates() {

        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        // A disabled provider shows the dialog, but the listener is still registered below. The
        // listener of an earlier call is removed first, so only one receives fixes.
        if (locationListener != null) {
            locationManager.removeUpdates(locationListener);
        }
        // The progress indicator appears only when GPS is on, and it stays until the first fix
        // hides it.
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            showProgressIndicator();
        } else {
            showGpsDisabledDialog();
        }
        // A new listener is built on each call, and it is the only code that writes currentSpeed.
        locationListener = new LocationListener() {

            // Each fix updates the satellite and altitude lines, the address, the speed, the
            // threshold and the gauge. An exception in the outer block is printed, and the rest of
            // that fix is skipped.
            @Override
            public void onLocationChanged(@NonNull Location location) {
                try {
                    hideProgressIndicator();
                    location.getLatitude();
                    // The satellites extra is appended through string concatenation, so a missing
                    // value shows as "null". A fix without extras leaves the count as it was.
                    if (location.getExtras() != null) {
                        binding.tvSatellites.setText(getString(R.string.satellites) + ": " + location.getExtras()
                                .get("satellites"));
                    }
                    // Altitude is shown in whole metres, with the fraction dropped by the cast.
                    binding.tvAltitude.setText(getString(R.string.altitude) + ": " + (int) location.getAltitude() + " m");
                    // A reverse-geocoding lookup runs on every fix and asks for at most one
                    // address.
                    Geocoder geocoder = new Geocoder(getApplicationContext(), Locale.getDefault());
                    List<Address> addresses;
                    try {
                        addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(),
                                1);

                        // With no result the previous address text stays. A null first line or the
                        // literal text "null" blanks it.
                        if (addresses != null && addresses.size() > 0) {
                            String address = addresses.get(0)
                                    .getAddressLine(0);
                            if (address != null && !address.equals("null")) {
                                binding.tvLocationAddress.setText(address);
                            } else {
                                binding.tvLocationAddress.setText("");
                            }
                        }
                    } catch (IOException e) {
                        // A failed lookup clears the address and the fix continues to the speed
                        // update.
                        binding.tvLocationAddress.setText("");
                        e.printStackTrace();
                    }
                    try {
                        // getSpeed returns metres per second, and multiplying by 3600 / 1000 gives
                        // km/h; for example, 10 m/s becomes 36 km/h.
                        currentSpeed = (location.getSpeed() * 3600 / 1000);
                        // For miles/h the km/h value is divided by 1.609, so 36 km/h shows as
                        // about 22.4.
                        if (!isKmUnit) currentSpeed = currentSpeed / 1.609f;
                        if (currentSpeed > topSpeed && isRecording) {
                            topSpeed = currentSpeed;
                        }
                        // The limit test uses the converted speed, so maxSpeed is read in
                        // whichever unit is selected. A speed at or below the limit resets the
                        // threshold and turns the readout white.
                        if (currentSpeed > maxSpeed) {
                            binding.tvSpeed.setTextColor(Color.parseColor("#CF0A07"));
                            ((TextView) findViewById(R.id.tvKmh)).setTextColor(Color.parseColor("#CF0A07"));
                            // the warning threshold moves in steps of 2, so the voice alert repeats only while speed keeps rising
                            if (currentSpeed > currentLimit) {
                                // Example with a limit of 80: a speed of 81 raises the threshold
                                // to 82 and speaks. 81.5 then changes nothing. 83 raises it to 84
                                // and speaks again. Dropping to 82, which is below 84 - 1, lowers
                                // it to 82 without speaking.
                                currentLimit = currentLimit + 2;
                                startService(speechIntent);
                            } else if (currentSpeed < currentLimit - 1) {
                                currentLimit = currentLimit - 2;
                            }
                        } else {
                            currentLimit = maxSpeed;
                            binding.tvSpeed.setTextColor(Color.WHITE);
                            ((TextView) findViewById(R.id.tvKmh)).setTextColor(Color.WHITE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // A failure in the speed block shows 0 rather than leaving the previous
                        // value.
                        currentSpeed = 0;
                    }
                    // The readout and the gauge take only the integer part, so 22.9 shows as 22.
                    binding.tvSpeed.setText((int) currentSpeed + "");
                    binding.arcProgressSpeed.setProgress((int) currentSpeed);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onProviderDisabled(String provider) {
                binding.tvSatellites.setText(getString(R.string.satellites) + ": 0");
                Toast.makeText(SpeedoMeterActivity.this, getString(R.string.gps_not_working), Toast.LENGTH_LONG)
                        .show();
                // Reruns the settings check, which can bring up the system prompt to turn location
                // back on. startLocationUpdates then replaces this listener.
                requestGpsUpdates();
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
                // Only an out-of-service status is reported; all other statuses are ignored.
                if (status == LocationProvider.OUT_OF_SERVICE) {
                    Toast.makeText(SpeedoMeterActivity.this, getString(R.string.gps_out_of_service), Toast.LENGTH_LONG)
                            .show();
                }
            }
        };
        // Fixes go to this listener until onDestroy or the next startLocationUpdates call removes
        // it.
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0f, locationListener);
    }

    private void updateTopSpeedText() {
        // Shows one decimal place, formatted in the default locale.
        binding.tvMaxSpeedAcheived.setText(" " + String.format("%.1f", topSpeed) + " ");
    }

    private void updateTimeText() {
        String text = formatTime(hours, minutes, seconds);
        // Padded with spaces to match the other statistic labels.
        binding.tvTime.setText(" " + text + " ");
    }

    /**
     * The average is distance divided by elapsed seconds, which is the mean of the per-second
     * samples: 3600 summed over 100 s gives 36.0.
     */
    private void updateAverageSpeed() {
        if (distance > 0) {
            float avgSpeed = distance / (hours * 60 * 60 + minutes * 60 + seconds);
            binding.tvAvgSpeed.setText(" " + String.format("%.1f", avgSpeed) + " ");
        } else {
            binding.tvAvgSpeed.setText(" 0.0 ");
        }
    }

    private void updateDistance() {
        if (distance > 0) {
            Float speed = distance / (hours * 60 * 60 + minutes * 60 + seconds);
            Float time = (hours * 60 * 60 + minutes * 60 + seconds) / 3600f;
            // speed times time reduces to distance / 3600, which turns speed-unit seconds into km
            // or miles. For example, 36 km/h held for 100 s sums to 3600 and shows 1.0.
            Float dist = speed * time;
            binding.tvDistance.setText(" " + String.format("%.1f", dist) + " ");
        } else {
            binding.tvDistance.setText(" 0.0 ");
        }
    }

    /**
     * Pads each part to two digits, so 1 h 5 min 9 s gives 01:05:09; hours of 100 or more show all
     * their digits.
     */
    private String formatTime(int hours, int minutes, int seconds) {
        String time = (hours < 10 ? "0" + hours : hours + "");
        time = (minutes < 10 ? time + ":0" + minutes : time + ":" + minutes);
        time = (seconds < 10 ? time + ":0" + seconds : time + ":" + seconds);
        return time;
    }

    /**
     * Clears the limit field and all recording counters, stops the timer and sets the button back
     * to record. maxSpeed, the threshold and the unit are kept. The update calls that follow show
     * 0.0 and 00:00:00 because distance and the counters are now zero.
     */
    private void resetRecording() {
        binding.etMaxSpeed.setText("");
        topSpeed = 0;
        hours = 0;
        minutes = 0;
        seconds = 0;
        distance = 0;
        isRecording = false;
        binding.btnRecord.setText(getString(R.string.record));
        // The timer is null if recording was never started, hence the check.
        if (timer != null) {
            timer.cancel();
        }
        updateTopSpeedText();
        updateAverageSpeed();
        updateTimeText();
        updateDistance();
        if (chart != null) {
            chart.clearValues();
        }
    }

    private void setupLegend() {
        Legend legend = chart.getLegend();

        // modify the legend ...
        legend.setForm(Legend.LegendForm.NONE);
        // With the form set to none, the legend shows only the data set label and no colour key.
        legend.setTextColor(Color.WHITE);
    }

    private void setupUi() {

        //GPS info
        binding.tvSatellites.setText(getString(R.string.satellites) + ": 0");

        //SpeedoMeter
        binding.arcProgressSpeed.setUnfinishedStrokeColor(getResources().getColor(R.color.colorPrimaryDark));
        // The gauge spans 240 degrees over a range of 0 to 240. It receives the integer speed in
        // the selected unit.
        binding.arcProgressSpeed.setTextSize(30);
        binding.arcProgressSpeed.setArcAngle(240);
        binding.arcProgressSpeed.setStrokeWidth(25);
        binding.arcProgressSpeed.setSuffixText("");
        binding.arcProgressSpeed.setMax(240);
        binding.arcProgressSpeed.setProgress(0);
        binding.btnSetMaxSpeed.setOnClickListener(this);

        //Record buttons
        binding.btnRecord.setOnClickListener(this);
        binding.btnReset.setOnClickListener(this);

        //Unit spinner
        isKmUnit = PrefsHelper.getBoolean(this, "IS_KM_UNIT", true);
        // The spinner position follows the saved unit, with 0 for km/h and 1 for miles/h, the same
        // mapping onItemSelected uses.
        if (isKmUnit) {
            currentUnit = kmhUnit;
            binding.spKmMilesOpt.setSelection(0);
        } else {
            currentUnit = milesUnit;
            binding.spKmMilesOpt.setSelection(1);
        }
        // Changing the unit relabels the limit and the speed readout and saves the choice.
        // maxSpeed keeps its number, so a limit of 80 km/h becomes 80 miles/h, and fixes after the
        // change are converted to the new unit.
        binding.spKmMilesOpt.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    isKmUnit = true;
                    currentUnit = kmhUnit;
                    binding.tvMaxSpeed.setText(getString(R.string.speed_limit) + ": " + maxSpeed + " " + currentUnit);
                } else {
                    isKmUnit = false;
                    currentUnit = milesUnit;
                    binding.tvMaxSpeed.setText(getString(R.string.speed_limit) + ": " + maxSpeed + " " + currentUnit);
                }
                ((TextView) findViewById(R.id.tvKmh)).setText(currentUnit);
                PrefsHelper.putBoolean(SpeedoMeterActivity.this, "IS_KM_UNIT", isKmUnit);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        //Max speed settings
        maxSpeed = PrefsHelper.getInt(this, "MAX_SPEED", 80);
        // maxSpeed has just been loaded, and it is 80 when no limit has been saved.
        if (isKmUnit) {
            binding.tvMaxSpeed.setText(getString(R.string.speed_limit) + ": " + maxSpeed + " " + currentUnit);
        } else {
            binding.tvMaxSpeed.setText(getString(R.string.speed_limit) + ": " + maxSpeed + " " + currentUnit);
        }
        ((TextView) findViewById(R.id.tvKmh)).setText(currentUnit);
        // currentLimit must equal maxSpeed before setupAxes draws the first limit line.
        currentLimit = maxSpeed;

        //Chart
        chart = findViewById(R.id.chart);
        // Style, axes, empty data and legend are all prepared here, so the first tick finds the
        // empty data from setupChartData.
        setupChart();
        setupAxes();
        setupChartData();
        setupLegend();

    }

    /**
     * Returns true for an empty or whitespace-only field; the trimmed-length test catches text
     * made only of spaces. It also sets an error on the field and moves focus there. Any other
     * text returns false without being parsed.
     */
    public boolean isEmptyInput(EditText editText) {
        if (TextUtils.isEmpty(editText.getText()) || TextUtils.getTrimmedLength(editText.getText()) == 0) {
            editText.setError(getString(R.string.empty_input));
            editText.requestFocus();
            return true;
        }
        return false;
    }
}
