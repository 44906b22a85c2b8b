/*
 * Runs a bubble level: onResume creates a fresh LevelSensorManager and starts it with this
 * activity as listener, and onPause stops it. Each reading in onSensorChanged goes to the level
 * view. While a reading is level within the sensor's tolerance, a short sound plays through a
 * one-stream SoundPool, throttled by the bip_rate interval. The options menu opens a calibration
 * dialog whose buttons save or reset the sensor's calibration, and the results come back through
 * onCalibrationSaved and onCalibrationRestored as toasts. A static instance field gives other code
 * the live activity and its sensor.
 */
package com.fenratro.android.unitconverter.activities.tools;

import app.ads.AdBanner;
import app.binding.LevelBinding;
import app.resources.BaseActivity;
import app.sensors.LevelSensorListener;
import app.sensors.LevelSensorManager;
import app.sensors.LevelSensorReading;

import android.content.Context;
import android.content.DialogInterface;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.fenratro.android.unitconverter.R;

public class LevelActivity extends BaseActivity implements LevelSensorListener {

	/**
	 * Set in onCreate so other code can reach the live activity through getInstance; it is null
	 * until the first onCreate runs and again once that activity is destroyed.
	 */
	private static LevelActivity instance;

	private SoundPool soundPool;
	/**
	 * Handle returned by SoundPool.load in onCreate and passed to play for every beep.
	 */
	private int soundId;
	private LevelBinding binding;

	private int bipIntervalMs;
	/**
	 * Wall-clock time of the last beep. It starts at 0, so the first level reading beeps at once;
	 * for example, with an interval of 500 ms, a level reading 400 ms after a beep stays silent.
	 */
	private long lastBipTime;

	/**
	 * Replaced with a new manager on every onResume.
	 */
	private LevelSensorManager sensor;

	public static LevelActivity getInstance() {
		return instance;
	}
	/**
	 * Throws a NullPointerException before any onCreate or after the activity is destroyed, and
	 * returns null until the first onResume assigns sensor.
	 */
	public static LevelSensorManager getSensor() {
		return getInstance().sensor;
	}

	private void onCalibrateConfirmed(DialogInterface dialog, int which) {
		sensor.saveCalibration();
	}

	private void onCalibrateReset(DialogInterface dialog, int which) {
		sensor.resetCalibration();
	}

	@Override
	public void onCalibrationRestored(boolean success) {
		Toast.makeText(this, success ? R.string.calibrate_restored : R.string.calibrate_failed, Toast.LENGTH_LONG).show();
	}

	@Override
	public void onSensorChanged(LevelSensorReading reading, float base_x, float base_y, float base_z) {
		if (reading.isLevel(base_x, base_y, base_z, sensor.getTolerance())) {
			// beep at ringer volume, at most once per bip_rate interval
			if (System.currentTimeMillis() - lastBipTime > bipIntervalMs) {
				AudioManager audioManager = (AudioManager)getSystemService(Context.AUDIO_SERVICE);
				float max = (float)audioManager.getStreamMaxVolume(AudioManager.STREAM_RING);
				float current = (float)audioManager.getStreamVolume(AudioManager.STREAM_RING);
				// Scales the beep to the ringer setting, e.g. a ringer at 3 of 7 plays at about
				// 0.43, and a silenced ringer plays at 0.
				float volume = current / max;
				lastBipTime = System.currentTimeMillis();
				// Plays at the same volume on both channels, with priority 1, no loop (0) and
				// normal rate (1).
				soundPool.play(soundId, volume, volume, 1, 0, 1);
			}
		}
		// The view is updated on every reading, whether level or not.
		binding.mainLevelView.onOrientationChanged(reading, base_x, base_y, base_z);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		binding = LevelBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());

		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		// Set before the try block so getInstance works even if ad or sound setup throws.
		instance = this;

		try {
			AdBanner.initialize(this);
			AdBanner.load(this, getString(R.string.admob_banner_bubble_level));

			// At most one beep stream plays at a time, with audio usage set to notification
			// ringtone.
			soundPool = new SoundPool.Builder().setMaxStreams(1).setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE).build()).build();
			soundId = soundPool.load(this, R.raw.bip, 1);
			bipIntervalMs = getResources().getInteger(R.integer.bip_rate);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_level, menu);
		return true;
	}

	@Override
	public void onDestroy() {
		if (soundPool != null) {
			soundPool.release();
		}
		// Clears the field only if it still points here, so destroying an older activity keeps a
		// newer one's reference.
		if (instance == this) {
			instance = null;
		}
		super.onDestroy();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		if (id == R.id.menu_calibrate) {
			// The positive button saves the calibration, the neutral one resets it, and the
			// negative one only dismisses.
			new AlertDialog.Builder(this).setTitle(R.string.calibrate).setView(null).setCancelable(true).setPositiveButton(R.string.calibrate, (dialog, which) -> onCalibrateConfirmed(dialog, which))
					.setNegativeButton(R.string.cancel, null).setNeutralButton(R.string.reset, (dialog, which) -> onCalibrateReset(dialog, which)).setMessage(R.string.calibrate_message).show();
			return true;
		}
		return false;
	}

	@Override
	protected void onPause() {
		super.onPause();
		// sensor is assigned in onResume, which runs before any onPause; stopping is skipped when
		// listening never started because the device is unsupported.
		if (sensor.isListening()) {
			sensor.stopListening();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		Log.d("Level", "Level resumed");

		sensor = LevelSensorManager.create();
		if (sensor.isSupported()) {
			sensor.startListening(this);
		} else {
			Toast.makeText(this, getText(R.string.orientation_not_supported), Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public void onCalibrationSaved(boolean success) {
		Toast.makeText(this, success ? R.string.calibrate_saved : R.string.calibrate_failed, Toast.LENGTH_LONG).show();
	}
}
