/*
 * Two inputs drive the display. Location fixes set bearing and the angle text, orientation events
 * set heading, and both call turn so the dial and indicator follow whichever changed last.
 * Location updates start once fine location permission is held, either at once or after the
 * request is granted; a refusal closes the screen. The sensor listener is registered from onResume
 * to onPause, while location updates stay registered until onDestroy.
 */
package com.fenratro.android.unitconverter.activities.tools;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.ads.AdBanner;
import app.resources.BaseActivity;

import com.fenratro.android.unitconverter.R;
import com.fenratro.apps.unitconverter.databinding.ActivityQiblaDirectionBinding;

/**
 * Points to the Kaaba: the great-circle bearing from the device's GPS location, shown as degrees
 * from north, with the dial turned against the compass heading and the indicator turned to the
 * bearing on that dial.
 */
public class QiblaDirectionActivity extends BaseActivity implements SensorEventListener, LocationListener {

    private static final double KAABA_LATITUDE = 21.4225;
    private static final double KAABA_LONGITUDE = 39.8262;
    private static final int PERMISSION_REQUEST_CODE = 12;

    private ActivityQiblaDirectionBinding binding;
    private SensorManager sensorManager;
    private LocationManager locationManager;
    /**
     * Azimuth in degrees from the orientation sensor; it is 0 until the first event.
     */
    private float heading;
    /**
     * Null until the first location fix, so turn leaves the indicator alone before then.
     */
    private Float bearing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityQiblaDirectionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupToolbar(true);
        setToolbarTitle(R.string.qibla_direction);
        // Shown until onLocationChanged replaces it with the bearing.
        binding.angle.setText(R.string.waiting_for_location);

        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // The answer arrives in onRequestPermissionsResult under PERMISSION_REQUEST_CODE.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, PERMISSION_REQUEST_CODE);
        } else {
            startLocationUpdates();
        }

        AdBanner.initialize(this);
        AdBanner.load(this, getString(R.string.admob_banner_qibla_direction));
    }

    @SuppressLint("MissingPermission")
    private void startLocationUpdates() {
        // A cached fix, if there is one, gives a bearing at once instead of waiting for the first
        // GPS update.
        Location last = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (last != null) {
            onLocationChanged(last);
        }
        // A minimum time and distance of zero ask for every update the provider delivers.
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // An empty result array, as when the request is interrupted, counts as a refusal.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startLocationUpdates();
            } else {
                Toast.makeText(this, getString(R.string.location_permission_required), Toast.LENGTH_LONG).show();
                finish();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //noinspection deprecation
        Sensor orientation = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
        if (orientation == null) {
            Toast.makeText(this, getString(R.string.hardware_not_supported), Toast.LENGTH_LONG).show();
        } else {
            // SENSOR_DELAY_GAME delivers frequent events, so the dial turns smoothly.
            sensorManager.registerListener(this, orientation, SensorManager.SENSOR_DELAY_GAME);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        sensorManager.unregisterListener(this);
    }

    @Override
    protected void onDestroy() {
        locationManager.removeUpdates(this);
        super.onDestroy();
    }

    @Override
    public void onLocationChanged(Location location) {
        Location kaaba = new Location(LocationManager.GPS_PROVIDER);
        kaaba.setLatitude(KAABA_LATITUDE);
        kaaba.setLongitude(KAABA_LONGITUDE);
        // bearingTo gives -180..180 degrees east of true north.
        bearing = (location.bearingTo(kaaba) + 360) % 360;
        // bearing is already within 0 to 360 here: a raw -45 became 315, and 90 stayed 90.
        binding.angle.setText(getString(R.string.qibla_bearing, bearing));
        turn();
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // values[0] of the orientation sensor is the azimuth, in degrees clockwise from north.
        heading = event.values[0];
        turn();
    }

    /** The dial's north follows true north; the indicator points to the Kaaba on the dial. */
    private void turn() {
        // Rotating by the negative heading keeps the dial's north on north as the device turns.
        binding.dial.setRotation(-heading);
        if (bearing != null) {
            // Example: a bearing of 60 and a heading of 20 turn the indicator 40 degrees, which is
            // 60 on a dial rotated by -20.
            binding.qiblaIndicator.setRotation(bearing - heading);
        }
    }

    /**
     * These callbacks are required by the interfaces; nothing here reacts to accuracy or provider
     * changes.
     */
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
