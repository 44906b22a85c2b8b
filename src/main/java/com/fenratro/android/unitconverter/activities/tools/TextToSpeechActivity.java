/*
 * Shows a text field whose contents a SpeechService speaks when the speak button is pressed, and a
 * clear button that empties the field. The Intent used to start the service is kept in a field so
 * that onPause, onBackPressed and onDestroy can stop that same service, which ends the speech as
 * soon as the screen is paused.
 */
package com.fenratro.android.unitconverter.activities.tools;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import app.ads.AdBanner;
import app.binding.TextToSpeechBinding;
import app.resources.BaseActivity;

import com.fenratro.android.unitconverter.R;
import com.fenratro.android.unitconverter.services.SpeechService;

public class TextToSpeechActivity extends BaseActivity implements View.OnClickListener {

    private TextToSpeechBinding binding;
    /**
     * Null until the first speak press; each press replaces it, and the stop calls use the latest
     * one.
     */
    Intent speechIntent;

    @Override
    public void onBackPressed() {

        if (speechIntent != null) {
            stopService(speechIntent);
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {

        try {

            switch (view.getId()) {

                case R.id.btnTextToSpeech:
                    String text = binding.etTextValue.getText().toString();

                    speechIntent = new Intent(this, SpeechService.class);
                    // The text goes under the key "SPEECH", so the service side has to read it by
                    // that same name.
                    speechIntent.putExtra("SPEECH", text);
                    startService(speechIntent);
                    break;


                case R.id.btnClearText:
                    binding.etTextValue.setText("");
                    break;
            }


        } catch (Exception ex) {
            // Any exception from either button ends in a retry toast instead of a crash.
            Toast.makeText(this, getString(R.string.msg_try_again), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = TextToSpeechBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        try {

            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            setToolbarTitle(R.string.text_to_speech);

            binding.btnTextToSpeech.setOnClickListener(this);
            binding.btnClearText.setOnClickListener(this);

            AdBanner.initialize(this);
            AdBanner.load(this, getString(R.string.admob_banner_text_to_speech));



        } catch (Exception ex) {
            // A setup failure, such as a null action bar, is only logged; every step after the
            // failing one, including the click listeners, is skipped.
            ex.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {

        if (speechIntent != null) {
            stopService(speechIntent);
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {

        if (speechIntent != null) {
            stopService(speechIntent);
        }
        super.onPause();
    }
}
