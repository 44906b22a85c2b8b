/*
 * Runs a GPS speedometer screen. It first obtains location permission and a passing
 * location-settings check, then registers a GPS listener whose fixes update the speed readout,
 * altitude, satellite count, street address and an arc gauge. Speed is shown in km/h or miles/h
 * according to a stored unit choice and is compared with a stored limit. Going over the limit
 * turns the readout red and starts a speech service each time a rising threshold, stepped by 2, is
 * passed. A record toggle drives a one-second timer that builds up elapsed time and speed samples,
 * from which the maximum, average, distance and a growing line chart are shown. The location
 * listener and the timer share currentSpeed, recording and the time counters.
 */
package com.fenratro.android.unitconverter.activities.tools;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.binding.SpeedoMeterBinding;

import app.unitconverter.util.PrefsHelper;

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
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.fenratro.android.unitconverter.R;
import com.fenratro.android.unitconverter.services.SpeechService;

import app.ads.AdBanner;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * Also acts as the click listener for the three buttons wired in setupViews, dispatching on the
 * view id in onClick.
 */
public class SpeedoMeterActivity extends AppCompatActivity implements View.OnClickListener {

  private     SpeedoMeterBinding binding;
              /**
               * Speed limit in whichever unit is currently selected; switching units changes its
               * label without converting the number.
               */
              int                maxSpeed;
              /**
               * Threshold for the next spoken warning; it starts at maxSpeed and moves in steps of
               * 2 while the speed stays above the limit.
               */
              int                alertSpeed;

  private     LocationManager    locationManager;
  private     LocationListener   locationListener;
  private     Intent             speechIntent;

  private     LocationRequest    locationRequest;
  private     LocationSettingsRequest locationSettingsRequest;
  private     SettingsClient     settingsClient;

  private     LineChart          chart;
  private     YAxis              leftAxis;
  private     CountDownTimer     timer;

              /**
               * Elapsed recording time, advanced only by the record timer's ticks and zeroed by
               * resetRecording; stopping a recording keeps them, so a restart continues counting.
               */
              int                hours = 0;
              int                minutes = 0;
              int                seconds = 0;

              /**
               * maxRecordedSpeed rises only while recording; currentSpeed holds the latest fix in
               * the selected unit and is the value each timer tick samples.
               */
              float              maxRecordedSpeed = 0;
              float              currentSpeed = 0;
              /**
               * Sum of one currentSpeed sample per elapsed second, so dividing it by the total
               * seconds gives the average speed.
               */
              float              speedSampleSum = 0;

              boolean started = false;
              boolean recording = false;

              boolean            isKmUnit = true;
  private final   String           unitKmh = "km/h";
  private final   String           unitMph = "miles/h";
  private String                   unitLabel = unitKmh;
  /**
   * Request code matched in onRequestPermissionsResult; it has to be a compile-time constant to
   * serve as a switch case label.
   */
  private final int                permissionRequestCode = 11;

  @Override
  public void onCreate( Bundle savedInstanceState ) {
    try {
      super.onCreate(savedInstanceState);
      binding = SpeedoMeterBinding.inflate(getLayoutInflater());
      View view = binding.getRoot();
      setContentView(view);

      // Stops the display from sleeping for as long as this window is shown.
      getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

      // Started by the location listener for each spoken warning and stopped in onDestroy.
      speechIntent = new Intent(this, SpeechService.class)
                              .putExtra("SPEECH", "slow down!");

      // Starts the permission, settings and listener chain; GPS updates begin only after it
      // succeeds, possibly several asynchronous callbacks later.
      checkLocationPermission();

      setupViews();

      AdBanner.initialize(this);

      AdBanner.load(this, getString(R.string.admob_banner_speed_meter));

    } catch( Exception e ) {
      // Any exception thrown during setup is only logged, and the activity keeps running.
      e.printStackTrace();
    }
  }

  /**
   * Zeroes the recording statistics and stops the timer, then refreshes every derived label so
   * they read 0.0 and 00:00:00; it also clears the max-speed input box.
   */
  private void resetRecording() {
    binding.etMaxSpeed.setText("");
    maxRecordedSpeed = 0;

    hours   = 0;
    minutes = 0;
    seconds = 0;

    speedSampleSum = 0;

    recording = false;
    binding.btnRecord.setText(getString(R.string.record));
    if (timer != null)
      timer.cancel();

    updateMaxSpeedText();

    updateAverageSpeed();

    updateElapsedTime();

    updateDistanceText();

    // clearValues drops the chart's data sets, so the next addSpeedEntry builds a fresh set that
    // starts again at x = 0.
    if (chart != null) {
      chart.clearValues();
    }
  }

  /**
   * Example: samples of 40, 50 and 54 over three ticks give 144 / 3 = 48.0.
   */
  private void updateAverageSpeed() {
    if (speedSampleSum > 0) {
      // Nonzero whenever speedSampleSum > 0, because each tick bumps seconds before it adds a
      // sample.
      int totalSeconds = hours * 60 * 60 + minutes * 60 + seconds;
      Float avgSpeed = speedSampleSum / totalSeconds;
      binding.tvAvgSpeed.setText( " " + String.format("%.1f", avgSpeed) + " " );
    }
    else
      binding.tvAvgSpeed.setText( " 0.0 " );
  }

  /**
   * Average × hours: 48 × (3 / 3600) = 0.04 shown as "0.0"; this works out to speedSampleSum /
   * 3600.
   */
  private void updateDistanceText() {
    if (speedSampleSum > 0) {
      int totalSeconds = hours * 60 * 60 + minutes * 60 + seconds;
      Float avgSpeed = speedSampleSum / totalSeconds;
      Float time = totalSeconds / (float) 3600;
      Float distance = avgSpeed * time;
      binding.tvDistance.setText(" " + String.format("%.1f", distance) + " ");
    }
    else
      binding.tvDistance.setText( " 0.0 " );
  }

  /**
   * Hides the legend's colour swatch and draws its label in white against the chart background.
   */
  private void configureLegend() {
    Legend legend = chart.getLegend();
    legend.setForm(Legend.LegendForm.NONE);
    legend.setTextColor(Color.WHITE);
  }

  /**
   * Registers a new GPS listener and is reached from the success callback of
   * checkLocationSettings. If the GPS provider is off, it shows the settings dialog but still
   * registers the listener; otherwise it shows the spinner that the first fix hides.
   */
  @SuppressLint("MissingPermission")
  private void startLocationUpdates() {
    locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
    boolean enabled = locationManager.isProviderEnabled( LocationManager.GPS_PROVIDER );

    if( !enabled )
      showGpsDisabledDialog();
    else
      showProgress();

    // Each call builds a new listener; the one from an earlier call is removed first, so only the
    // one that onDestroy removes stays registered.
    if( locationListener != null )
      locationManager.removeUpdates( locationListener );
    locationListener = new LocationListener()
    {
      // Only OUT_OF_SERVICE produces a message; other status changes are ignored.
      @Override public void onStatusChanged( String provider, int status, Bundle extras ) {
        if( status == LocationProvider.OUT_OF_SERVICE )
          Toast.makeText( SpeedoMeterActivity.this, getString( R.string.gps_out_of_service ), Toast.LENGTH_LONG ).show();
      }

      @Override public void onProviderEnabled( String provider ) { }

      // Resets the satellite count and reruns the settings check, whose success path calls
      // startLocationUpdates again.
      @Override public void onProviderDisabled( String provider ) {
        binding.tvSatellites.setText(   getString( R.string.satellites ) + ": 0" );
        Toast.makeText( SpeedoMeterActivity.this, getString( R.string.gps_not_working ), Toast.LENGTH_LONG ).show();
        checkLocationSettings();
      }

      @Override public void onLocationChanged( Location location ) {
        // Any exception here skips the rest of this fix, including the speed display. A fix
        // without extras leaves the satellite count as it was.
        try
        {
          // Any fix at all hides the waiting spinner shown by startLocationUpdates.
          hideProgress();
          location.getLatitude();

          if( location.getExtras() != null ) {
            // The count is read from the fix's extras bundle and concatenated as it is, so a
            // missing key shows as null.
            Object satellites = location.getExtras().get("satellites");
            binding.tvSatellites.setText(   getString( R.string.satellites ) + ": " + satellites );
          }

          double altitude = location.getAltitude();
          binding.tvAltitude.setText(    getString( R.string.altitude ) + ": " + (int)altitude +  " m" );

          // Reverse geocoding runs on every fix. An empty result leaves the previous address on
          // screen, while an I/O failure clears it.
          Geocoder geoCoder = new Geocoder(SpeedoMeterActivity.this.getApplicationContext(), Locale.getDefault());
          try {
            List <Address> addresses = geoCoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (addresses != null && addresses.size() > 0) {
              String addressString = addresses.get(0).getAddressLine(0);
              // Both a missing address line and the literal text null are shown as a blank
              // address.
              if (addressString != null && !addressString.equals("null"))
                binding.tvLocationAddress.setText(addressString);
              else
                binding.tvLocationAddress.setText("");
            }
          } catch (IOException e) {
            binding.tvLocationAddress.setText("");
            e.printStackTrace();
          }

          try {
            // getSpeed is in metres per second, so 10 m/s becomes 36 km/h; in miles mode this
            // becomes 36 / 1.609 ≈ 22.4.
            currentSpeed = location.getSpeed() * 3600 / 1000;  // km/h
            if (!isKmUnit)
              currentSpeed = currentSpeed / 1.609F;
            // The peak is tracked only while recording, in whichever unit is active at that
            // moment.
            if (currentSpeed > maxRecordedSpeed && recording)
              maxRecordedSpeed = currentSpeed;
            // The limit is compared in the selected unit, so 80 means 80 km/h or 80 miles/h
            // depending on the spinner.
            if (currentSpeed > maxSpeed) {
              binding.tvSpeed.setTextColor(Color.parseColor("#CF0A07"));
              ((TextView) findViewById(R.id.tvKmh)).setTextColor(Color.parseColor("#CF0A07"));

              // Example with a limit of 80: a fix at 81 raises the threshold to 82 and speaks;
              // 81.5 stays silent; 83 raises it to 84 and speaks again; dropping to 82.5, which is
              // below 84 − 1, lowers it back to 82.
              if (currentSpeed > alertSpeed) {                        // not in loop, once alert
                alertSpeed += 2;
                startService(speechIntent);
              }
              else if (currentSpeed < alertSpeed - 1)
                alertSpeed -= 2;
            }
            else {
              // Falling to or below the limit resets the warning threshold to maxSpeed and
              // restores white text.
              alertSpeed = maxSpeed;
              binding.tvSpeed.setTextColor(Color.WHITE);
              ((TextView) findViewById(R.id.tvKmh)).setTextColor(Color.WHITE);
            }
          }
          catch (Exception e) {
            e.printStackTrace();
            // A failure in the speed block makes the readout show 0 instead of an old value.
            currentSpeed = 0;
          }

          // The readout truncates toward zero, so 22.4 shows as 22; the arc gauge uses the maximum
          // of 240 set in setupViews.
          binding.tvSpeed.setText("" + (int) currentSpeed);
          binding.arcProgressSpeed.setProgress( (int)currentSpeed );
        }
        catch( Exception ex ) {
          ex.printStackTrace();
        }
      }
    };

    // Zero minimum time and distance ask for every GPS fix. The LocationRequest intervals from
    // setupLocationSettings only feed the settings check and are not used here.
    locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, locationListener);
  }

  private void updateMaxSpeedText() {
    binding.tvMaxSpeedAcheived.setText(" " + String.format("%.1f", maxRecordedSpeed) + " ");
  }

  private void updateElapsedTime() {
    binding.tvTime.setText(" " + formatTime( hours, minutes, seconds ) + " ");
  }

  /**
   * Reads the saved unit and limit before building the chart, because setupChartAxes places the
   * limit line at alertSpeed, which is set from maxSpeed just beforehand.
   */
  private void setupViews() {
    binding.tvSatellites.setText( getString( R.string.satellites ) + ": 0" );
    binding.arcProgressSpeed.setUnfinishedStrokeColor( getResources().getColor( R.color.colorPrimaryDark ) );
    binding.arcProgressSpeed.setTextSize( 30 );
    binding.arcProgressSpeed.setArcAngle( 240 );
    binding.arcProgressSpeed.setStrokeWidth( 25 );
    binding.arcProgressSpeed.setSuffixText( "" );
    // Gauge range 0–240 in whole units of the current readout, spread over a 240-degree arc.
    binding.arcProgressSpeed.setMax( 240 );
    binding.arcProgressSpeed.setProgress( 0 );

    binding.btnSetMaxSpeed.setOnClickListener(this);
    binding.btnRecord.setOnClickListener(this);
    binding.btnReset.setOnClickListener(this);

    isKmUnit = PrefsHelper.getBoolean( this,"IS_KM_UNIT", true );
    if( isKmUnit ) {
      unitLabel = unitKmh;
      binding.spKmMilesOpt.setSelection( 0 );
    }
    else {
      unitLabel = unitMph;
      binding.spKmMilesOpt.setSelection( 1 );
    }

    // Switching the unit changes only the labels and the stored preference. currentSpeed takes on
    // the new unit at the next fix, and maxSpeed keeps its number.
    binding.spKmMilesOpt.setOnItemSelectedListener( new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView <?> parent, View view, int position, long id) {
        if( position == 0 ) {
          isKmUnit = true;
          unitLabel = unitKmh;
          binding.tvMaxSpeed.setText( getString( R.string.speed_limit ) + ": " + maxSpeed + " " + unitLabel );
        }
        else {
          isKmUnit = false;
          unitLabel = unitMph;
          binding.tvMaxSpeed.setText( getString( R.string.speed_limit ) + ": " + maxSpeed + " " + unitLabel );
        }

        ( (TextView) findViewById(R.id.tvKmh) ).setText(unitLabel);        // update unit label

        PrefsHelper.putBoolean( SpeedoMeterActivity.this,"IS_KM_UNIT", isKmUnit );
      }

      @Override
      public void onNothingSelected(AdapterView <?> parent) {
      }
    });

    // Falls back to 80 when no limit has been saved.
    maxSpeed = PrefsHelper.getInt(this, "MAX_SPEED", 80);

    if( isKmUnit )
      binding.tvMaxSpeed.setText( getString( R.string.speed_limit ) + ": " + maxSpeed + " " + unitLabel );
    else
      binding.tvMaxSpeed.setText( getString( R.string.speed_limit ) + ": " + maxSpeed + " " + unitLabel );

    ( (TextView) findViewById(R.id.tvKmh) ).setText(unitLabel);

    // Sets the spoken-warning threshold to the limit; this must happen before setupChartAxes,
    // which reads alertSpeed.
    alertSpeed = maxSpeed;
    chart = findViewById(R.id.chart);
    configureChart();
    setupChartAxes();
    setupChartData();
    configureLegend();
  }

  /**
   * X labels are hidden because x is only the sample index. The y axis starts at 0 and carries a
   * single limit line at the current alert threshold.
   */
  private void setupChartAxes() {

    XAxis xAxis = chart.getXAxis();
    xAxis.setTextColor( Color.WHITE );
    xAxis.setDrawGridLines( false );
    xAxis.setAvoidFirstLastClipping( true );
    xAxis.setEnabled(true);
    xAxis.setGranularityEnabled( true );
    xAxis.setGridLineWidth( 1f );
    xAxis.setAxisLineColor(Color.WHITE);
    xAxis.setAxisLineWidth( 1f );
    xAxis.setDrawLabels( false );
    xAxis.setPosition( XAxis.XAxisPosition.BOTTOM );

    leftAxis = chart.getAxisLeft();
    leftAxis.setTextColor(Color.WHITE);
    leftAxis.setAxisMinimum(0f);
    leftAxis.setDrawGridLines(true);
    leftAxis.setAxisLineColor(Color.WHITE);
    leftAxis.setAxisLineWidth(1f);

    YAxis rightAxis = chart.getAxisRight();
    rightAxis.setEnabled(false);

    LimitLine speedLimitLine = new LimitLine( alertSpeed, getString( R.string.speed_limit ) );
    speedLimitLine.setLineWidth(1f);
    speedLimitLine.setLabelPosition( LimitLine.LimitLabelPosition.RIGHT_TOP );
    speedLimitLine.setTextSize( 8f );
    speedLimitLine.setTextColor( Color.WHITE );

    // reset all LimitLines to avoid overlapping lines
    leftAxis.removeAllLimitLines();
    // add limit line
    leftAxis.addLimitLine(speedLimitLine);
    leftAxis.setDrawLimitLinesBehindData(true);
  }

  private void configureChart() {
    chart.getDescription().setEnabled(false);
    chart.setTouchEnabled( true );
    chart.setPinchZoom( true );
    chart.setScaleEnabled( true );
    chart.setDrawGridBackground( false );
    chart.setBackgroundColor( getResources().getColor( R.color.colorAccent ) );
  }

  /**
   * Builds a high-accuracy request (400 ms interval, 100 ms fastest) only so that the settings
   * client can judge whether the device's location settings satisfy it.
   */
  private void setupLocationSettings() {
    settingsClient = LocationServices.getSettingsClient(this);
    locationRequest = new LocationRequest();
    locationRequest.setInterval(400);
    locationRequest.setFastestInterval(100);
    locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

    LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
    builder.addLocationRequest( locationRequest );
    locationSettingsRequest = builder.build();
  }

  /**
   * Starts with empty LineData; addSpeedEntry creates the single data set when it is first needed.
   */
  private void setupChartData() {
    LineData data = new LineData();
    data.setValueTextColor(Color.WHITE);
    chart.setData( data );
  }

  /**
   * A dialog that cannot be dismissed by tapping outside; both of its buttons finish this
   * activity, and the positive one first opens the system location settings screen.
   */
  private void showGpsDisabledDialog() {
    AlertDialog.Builder alertBuilder = new AlertDialog.Builder( this );
    alertBuilder.setMessage( getString( R.string.gps_disabled_alert_msg ) )
                .setCancelable(false)
                .setPositiveButton( getString( R.string.gps_settings_msg ), new DialogInterface.OnClickListener() {
                  @Override
                  public void onClick( DialogInterface dialog, int id ){
                    dialog.cancel();
                    Intent  intent = new Intent( Settings.ACTION_LOCATION_SOURCE_SETTINGS );
                    startActivity(intent);
                    finish();
                  }
                });
    alertBuilder.setNegativeButton( getString( R.string.cancel ), new DialogInterface.OnClickListener() {
              @Override
              public void onClick( DialogInterface dialog, int id){
                Toast.makeText(SpeedoMeterActivity.this, getString( R.string.gps_enable_msg ), Toast.LENGTH_LONG).show();
                dialog.cancel();
                finish();
              }
            });

    AlertDialog alert = alertBuilder.create();
    alert.show();
  }

  /**
   * Rebuilds the request and asks Play services whether the settings allow it. Success starts GPS
   * updates. RESOLUTION_REQUIRED shows the system fix-up dialog with request code 100, which
   * onActivityResult answers. SETTINGS_CHANGE_UNAVAILABLE falls back to the manual-settings
   * dialog, and other codes do nothing.
   */
  private void checkLocationSettings() {

    setupLocationSettings();

    settingsClient
            .checkLocationSettings(locationSettingsRequest)
            .addOnSuccessListener(this, new OnSuccessListener<LocationSettingsResponse>() {
              @SuppressLint("MissingPermission")
              @Override
              public void onSuccess(LocationSettingsResponse result) {
                startLocationUpdates();
              }
            })
            .addOnFailureListener(this, new OnFailureListener() {
              @Override
              public void onFailure(Exception e) {
                int statusCode = ((ApiException) e).getStatusCode();

                switch (statusCode) {

                  // resolution required
                  case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                    try {
                      ((ResolvableApiException) e).startResolutionForResult(SpeedoMeterActivity.this, 100);
                    } catch (IntentSender.SendIntentException sie) {
                    }
                    break;

                  // settings change unavailable
                  case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:

                    showGpsDisabledDialog();
                    break;
                }
              }
            });
  }

  /**
   * Called once per timer tick, so the chart gains one point for each recorded second.
   */
  private void refreshChart() {
    addSpeedEntry();
  }

  private void addSpeedEntry() {

    LineData data = chart.getData();

    if( data != null ) {

      ILineDataSet set = data.getDataSetByIndex( 0 );
      if( set == null ) {
        set = createDataSet();
        data.addDataSet( set );
      }

      // The x value is the set's entry count, so points land at 0, 1, 2 and so on in order;
      // addEntry targets data set index 0.
      data.addEntry( new Entry( set.getEntryCount(), currentSpeed ), 0 );

      data.notifyDataChanged();

      chart.notifyDataSetChanged();
      // Shows at most the last 300 points, which is five minutes of ticks, and scrolls to the
      // newest one.
      chart.setVisibleXRangeMaximum( 300 );
      chart.moveViewToX( data.getEntryCount() );
    }
  }

  /**
   * Requests ACCESS_FINE_LOCATION when it is missing and continues in onRequestPermissionsResult;
   * if it is already granted, goes straight to the settings check.
   */
  private void checkLocationPermission() {
    int permissionState = ContextCompat.checkSelfPermission( this, Manifest.permission.ACCESS_FINE_LOCATION );
    if( permissionState != PackageManager.PERMISSION_GRANTED )
      ActivityCompat.requestPermissions( this, new String[]{ Manifest.permission.ACCESS_FINE_LOCATION }, permissionRequestCode );
    else
      checkLocationSettings();
  }

  /**
   * Line style for the speed series; points are drawn as a thin line without circles, on the left
   * axis.
   */
  private LineDataSet createDataSet() {

    LineDataSet set = new LineDataSet( null, getString( R.string.speed_graph ) );
    set.setAxisDependency( YAxis.AxisDependency.LEFT );
    set.setColors( ColorTemplate.VORDIPLOM_COLORS[ 1 ] );
    set.setCircleColor( Color.WHITE );
    set.setLineWidth( 0.4f );
    set.setCircleRadius( 1f );
    set.setDrawCircles( false );
    set.setValueTextColor( Color.WHITE );
    set.setValueTextSize( 0f );
    set.setDrawValues( true );

    return set;
  }

  /**
   * Pads each part to two digits, so 1 h 5 min 9 s gives 01:05:09; hours of 100 or more print all
   * their digits.
   */
  private String formatTime( int hr, int min, int sec ) {
    String str = "";

    if( hr < 10 )
      str = "0";
    str = str + hr;

    if( min < 10 )
      str = str + ":0" + min;
    else
      str = str + ":" + min;

    if( sec < 10 )
      str = str + ":0" + sec;
    else
      str = str + ":" + sec;

    return str;
  }

  public void hideProgress() { binding.gpsProgress.setVisibility( View.GONE ); }

  public void hideKeyboard(View view, Context context) {
    InputMethodManager imm = (InputMethodManager) context.getSystemService( Activity.INPUT_METHOD_SERVICE );
    imm.hideSoftInputFromWindow( view.getWindowToken(), 0 );
  }

  /**
   * Treats empty or whitespace-only text as empty; in that case it also marks the field with an
   * error and moves focus to it, so callers need not do so.
   */
  public boolean isInputEmpty( EditText edt ) {
    boolean empty = false;
    if( TextUtils.isEmpty( edt.getText() ) ||
            TextUtils.getTrimmedLength( edt.getText() ) == 0 ) {
      empty = true;
      edt.setError(getString(R.string.empty_input));
      edt.requestFocus();
    }
    return empty;
  }

  public void showProgress() { binding.gpsProgress.setVisibility(View.VISIBLE); }

  /**
   * Handles only request code 100 from the location-settings resolution: acceptance reruns the
   * settings check, and refusal closes the screen.
   */
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    switch (requestCode) {

      case 100:
        switch (resultCode) {

          case AppCompatActivity.RESULT_OK:
            checkLocationSettings();
            break;

          case AppCompatActivity.RESULT_CANCELED:
            Toast.makeText( SpeedoMeterActivity.this, getString( R.string.location_permission_required ), Toast.LENGTH_LONG ).show();
            finish();
            break;
        }
        break;
    }
  }

  @Override
  public void onClick( View view ) {
    int viewId = view.getId();
    if (viewId == R.id.btnRecord) {

      // Starting a recording creates a new one-second timer each time; stopping cancels it but
      // keeps the counters and the sum, so the next start carries on from them.
      if (!recording) {
        recording = true;

        binding.btnRecord.setText(getString(R.string.stop));

        // The total of 1,000,000,000 ms is about 11.6 days, so ticks normally end only through
        // cancel; onFinish does nothing.
        timer = new CountDownTimer(1000000000, 1000) {

          @Override
          public void onTick(long millisUntilFinished) {

            // Rolls seconds into minutes at 60 and minutes into hours at 60, so 00:59:59 becomes
            // 01:00:00.
            seconds++;

            if (seconds >= 60) {
              seconds = 0;
              minutes++;
              if (minutes >= 60) {
                minutes = 0;
                hours++;
              }
            }

            updateMaxSpeedText();

            // One sample per tick, weighted equally however many GPS fixes arrived during that
            // second.
            speedSampleSum += currentSpeed;
            updateAverageSpeed();

            updateDistanceText();

            updateElapsedTime();

            refreshChart();
          }

          @Override
          public void onFinish() {

          }
        };

        timer.start();
      }
      else {
        recording = false;

        binding.btnRecord.setText(getString(R.string.record));

        timer.cancel();
      }

    } else if (viewId == R.id.btnReset) {
      resetRecording();

    } else if (viewId == R.id.btnSetMaxSpeed) {
      // Only non-blank input is parsed; a new limit also resets the warning threshold and is saved
      // for later sessions.
      if (!isInputEmpty(binding.etMaxSpeed)) {
        // A number beyond int range is marked invalid and leaves the limit as it was.
        try {
          maxSpeed = Integer.parseInt(binding.etMaxSpeed.getText().toString());
        } catch (NumberFormatException e) {
          binding.etMaxSpeed.setError(getString(R.string.invalid_input));
          return;
        }
        alertSpeed = maxSpeed;
        PrefsHelper.putInt(this, "MAX_SPEED", maxSpeed);

        binding.tvMaxSpeed.setText(getString(R.string.speed_limit) + ": " + maxSpeed + " " + unitLabel);
        Toast.makeText(this, getString(R.string.speed_limit_set_to) + " " + maxSpeed + " " + unitLabel + " " +
                getString(R.string.successfully), Toast.LENGTH_SHORT).show();

        // update limit line
        LimitLine speedLimitLine = new LimitLine(alertSpeed, getString(R.string.speed_limit));
        speedLimitLine.setLineWidth(1f);
        speedLimitLine.setLabelPosition( LimitLine.LimitLabelPosition.RIGHT_TOP );
        speedLimitLine.setTextSize(8f);
        speedLimitLine.setTextColor(Color.WHITE);

        // reset all LimitLines to avoid overlapping lines
        leftAxis.removeAllLimitLines();
        // add limit line
        leftAxis.addLimitLine(speedLimitLine);

        // The box is cleared and the keyboard closed only after a limit has been set successfully.
        binding.etMaxSpeed.setText("");
        hideKeyboard(view, this);
      }
    }
  }

  @Override
  public void onRequestPermissionsResult( int requestCode, String[] permissions, int[] grantResults ) {
    super.onRequestPermissionsResult( requestCode, permissions, grantResults );
    switch (requestCode) {
      // A grant continues to the settings check; a denial or a cancelled request closes the
      // screen.
      case permissionRequestCode: {
        // If request is cancelled, the result arrays are empty.
        if( grantResults.length > 0 && grantResults[ 0 ] == PackageManager.PERMISSION_GRANTED ) {
          checkLocationSettings();
        } else {
          Toast.makeText( SpeedoMeterActivity.this, getString( R.string.location_permission_required ), Toast.LENGTH_LONG ).show();
          finish();
        }
        return;
      }
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
  }

  @Override
  protected void onDestroy() {
    // Stops GPS updates, the recording timer and the speech service so none runs after the
    // screen is gone.
    if( locationManager != null && locationListener != null ) {
      locationManager.removeUpdates( locationListener );
      locationManager = null;
    }

    if( timer != null )
      timer.cancel();

    if( speechIntent != null )
      stopService( speechIntent );

    super.onDestroy();
  }
}
