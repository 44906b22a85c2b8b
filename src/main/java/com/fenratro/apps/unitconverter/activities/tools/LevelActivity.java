/*
 * Runs the bubble level screen: a level sensor manager feeds readings to this activity as its
 * listener, and each reading is passed on to the level view and may trigger a rate-limited beep.
 * Listening starts in onResume, on a manager created anew there, and is stopped in onPause. A
 * static field exposes the current instance and its manager to other code. The options menu offers
 * saving or resetting calibration, and the two calibration callbacks report success or failure
 * with a toast.
 */
package com.fenratro.apps.unitconverter.activities.tools;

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

import app.resources.BaseActivity;

import app.binding.LevelBinding;

import app.ads.AdBanner;

import app.sensors.LevelSensorListener;
import app.sensors.LevelSensorReading;
import app.sensors.LevelSensorManager;

public class LevelActivity extends BaseActivity implements LevelSensorListener {

    /**
     * Set in onCreate and cleared when that instance is destroyed.
     */
    private static LevelActivity activeInstance;
    /**
     * Replaced by a new instance in every onResume.
     */
    private LevelSensorManager sensorHelper;
    private LevelBinding binding;
    private SoundPool soundPool;
    private int soundId;
    /**
     * Minimum gap between beeps in milliseconds, read from an integer resource and compared with
     * differences of System.currentTimeMillis.
     */
    private int beepInterval;
    /**
     * Starts at 0, so the first level reading beeps at once because the elapsed time is the full
     * clock value.
     */
    private long lastBeepTime;

    /*
     * Statics
     */

    public static LevelActivity getInstance() {
        return activeInstance;
    }

    public static LevelSensorManager getSensorHelper() {
        // Usable only after an instance has been created and resumed. activeInstance is null
        // before onCreate and after its destroy, and sensorHelper is null before the first onResume.
        return getInstance().sensorHelper;
    }

    /*
     * Methods
     */

    @Override
    public void onCalibrationSaved(boolean success) {
        int message = success ? R.string.calibrate_saved : R.string.calibrate_failed;
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = LevelBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        activeInstance = this;

        try {
            AdBanner.initialize(this);
            AdBanner.load(this, getString(R.string.admob_banner_bubble_level));
            soundPool = new SoundPool.Builder().setMaxStreams(1)
                    .setAudioAttributes(new AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                            .build()
                    ).build();
            // SoundPool.load works asynchronously; the id is kept now and used by play later.
            soundId = soundPool.load(this, R.raw.bip, 1);
            beepInterval = getResources().getInteger(R.integer.bip_rate);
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
        // A newer instance may already have replaced the static reference, so it is cleared only
        // while it still points here.
        if (activeInstance == this) {
            activeInstance = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.menu_calibrate) {
            // setView(null) leaves only the message; the positive button saves calibration, the
            // neutral one resets it, and the negative one just dismisses.
            new AlertDialog.Builder(this)
                    .setTitle(R.string.calibrate)
                    .setView(null)
                    .setCancelable(true)
                    .setPositiveButton(R.string.calibrate, (dialog, which) -> calibrate(dialog, which))
                    .setNegativeButton(R.string.cancel, null)
                    .setNeutralButton(R.string.reset, (dialog, which) -> resetCalibration(dialog, which))
                    .setMessage(R.string.calibrate_message)
                    .show();
            return true;
        }
        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (sensorHelper.isListening()) {
            sensorHelper.stopListening();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d("Level", "Level resumed");
        // Support is checked before listening starts; without it only a toast is shown.
        sensorHelper = LevelSensorManager.create();
        if (sensorHelper.isSupported()) {
            sensorHelper.startListening(this);
        } else {
            Toast.makeText(this, getText(R.string.orientation_not_supported), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The dialog arguments are unused; the signature matches the dialog click listener so the
     * lambda can forward both.
     */
    private void calibrate(DialogInterface dialog, int which) {
        sensorHelper.saveCalibration();
    }

    private void resetCalibration(DialogInterface dialog, int which) {
        sensorHelper.resetCalibration();
    }

    @Override
    public void onCalibrationRestored(boolean success) {
        int message = success ? R.string.calibrate_restored : R.string.calibrate_failed;
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onSensorChanged(LevelSensorReading levelReading, float orientationX, float orientationY, float orientationZ) {
        // Both the level test and the elapsed time must pass. Example: with a 1000 ms interval and
        // a last beep at 5000 ms, a level reading at 5800 is silent and one at 6100 beeps.
        if (levelReading.isLevel(orientationX, orientationY, orientationZ, sensorHelper.getTolerance()) &&
                System.currentTimeMillis() - lastBeepTime > beepInterval) {
            AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
            float streamVolumeCurrent = audioManager.getStreamVolume(AudioManager.STREAM_RING);
            float streamVolumeMax = audioManager.getStreamMaxVolume(AudioManager.STREAM_RING);
            // The ring stream's volume as a 0 to 1 fraction sets both channels of the beep, e.g. 5
            // of 7 gives about 0.71.
            float streamVolume = streamVolumeCurrent / streamVolumeMax;
            lastBeepTime = System.currentTimeMillis();
            // The arguments after the two volumes are priority 1, no loop (0) and normal playback
            // rate 1.0.
            soundPool.play(soundId,
                    streamVolume,
                    streamVolume,
                    1,
                    0,
                    1.0f);
        }
        // Every reading reaches the view, whether or not it beeped.
        binding.mainLevelView.onOrientationChanged(levelReading, orientationX, orientationY, orientationZ);
    }
}
