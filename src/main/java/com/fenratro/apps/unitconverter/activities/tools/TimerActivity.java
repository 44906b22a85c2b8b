/*
 * Runs a minutes-and-seconds countdown screen. onTimerSet turns the two input fields into
 * remainingMillis and shows it, and onTimerStart then either starts a CountDownTimer from that
 * value or, while running is true, stops it through resetTimer. Each tick writes the time left
 * back into remainingMillis, so stopping and starting again resumes where the count stopped, while
 * onFinish zeroes it. A 100 ms beep marks start and stop and a 4000 ms one marks the finish, all
 * through one lazily created ToneGenerator.
 */
package com.fenratro.apps.unitconverter.activities.tools;

import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.fenratro.android.unitconverter.R;

import app.resources.BaseActivity;

import app.binding.TimerBinding;

import app.ads.AdBanner;

@SuppressWarnings("ConstantConditions")
public class TimerActivity extends BaseActivity {

    private TimerBinding binding;
    private CountDownTimer timer;
    private int remainingMillis = 0;
    private boolean running = false;
    private ToneGenerator tone;

    /**
     * Truncates to whole seconds, then takes seconds and minutes modulo 60, so hours are not
     * shown: 3,725,000 ms gives 3725 s, that is 5 s and 62 min, printed as "02 : 05".
     */
    public String formatTime(long millis) {
        millis /= 1000;
        long seconds = millis % 60;
        millis /= 60;
        long minutes = millis % 60;
        return String.format("%02d : %02d", minutes, seconds);
    }

    /**
     * Called on stop and on finish; it needs timer to exist, which holds because running becomes
     * true only in the branch that builds a timer. remainingMillis is left as it is here.
     */
    public void resetTimer(int duration) {
        binding.cvSetTimer.setVisibility(View.VISIBLE);
        binding.btnStart.setText(getString(R.string.start));
        running = false;
        timer.cancel();
        playBeep(duration);
    }

    public void playBeep(int duration) {
        // One generator serves every beep and is released with the screen.
        if (tone == null)
            tone = new ToneGenerator(AudioManager.STREAM_MUSIC, ToneGenerator.MAX_VOLUME);
        tone.startTone(ToneGenerator.TONE_CDMA_PIP, duration);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = TimerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Keeps the display awake while this screen is shown, so a running countdown stays
        // visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        AdBanner.initialize(this);
        AdBanner.load(this, getString(R.string.admob_banner_timer));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Either may still be null here, since timer is made on the first start and tone on the
        // first beep.
        if (timer != null)
            timer.cancel();
        if (tone != null)
            tone.release();
    }

    public void onTimerSet(View view) {
        if (binding.etSeconds.getText().toString().isEmpty() && binding.etMinutes.getText().toString().isEmpty()) {
            Toast.makeText(this, getString(R.string.empty_input), Toast.LENGTH_LONG).show();
        } else {
            hideKeyboard();

            // An empty field counts as zero and seconds above 59 are accepted: minutes "2" and
            // seconds "90" give 210 s, then 210000 ms, shown as "03 : 30".
            this.remainingMillis = (!binding.etMinutes.getText().toString().isEmpty()) ? 60 * Integer.parseInt(binding.etMinutes.getText().toString()) : 0;
            if (!binding.etSeconds.getText().toString().isEmpty())
                this.remainingMillis += Integer.parseInt(binding.etSeconds.getText().toString());

            this.remainingMillis = this.remainingMillis * 1000;
            binding.tvTimerView.setText(formatTime(this.remainingMillis));
        }
    }

    public void onTimerStart(View view) {
        // A press while running stops the count; otherwise it starts only when remainingMillis is
        // positive, so with nothing set, or after a finish zeroed it, a press does nothing.
        if (running) {
            resetTimer(100);
        } else if (remainingMillis > 0) {
            binding.cvSetTimer.setVisibility(View.INVISIBLE);
            running = true;
            binding.btnStart.setText(getString(R.string.stop));
            // Ticks every 10 ms from the current remainingMillis, which after a stop holds the
            // last tick's value.
            timer = new CountDownTimer(remainingMillis, 10) {

                @Override
                public void onTick(long millisUntilFinished) {
                    // Reads the time left from millisUntilFinished, so ticks skipped by a busy UI thread are not
                    // counted as time still to run.
                    remainingMillis = (int) millisUntilFinished;
                    // Adding 999 ms makes the truncating formatter round up. For example, 4990 ms
                    // shows "00 : 05", and the display reaches "00 : 00" only in onFinish.
                    binding.tvTimerView.setText(formatTime(remainingMillis + 999));
                }

                @Override
                public void onFinish() {
                    // Nothing is left for start to count down again.
                    remainingMillis = 0;
                    binding.tvTimerView.setText("00 : 00");
                    resetTimer(4000);
                }
            };
            timer.start();
            playBeep(100);
        }
    }
}
