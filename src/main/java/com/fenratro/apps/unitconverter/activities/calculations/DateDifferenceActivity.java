/*
 * Lets the user pick two dates and shows the difference between them in a dialog. Both date labels
 * start with DateUtils.getCurrentDate(). Tapping either layout opens a date picker that rewrites
 * that label. Calculate passes the two label texts to DateUtils.getDateDifference and shows its
 * message. The labels are the only state, so the dates on screen are exactly the ones that get
 * compared.
 */
package com.fenratro.apps.unitconverter.activities.calculations;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import com.fenratro.android.unitconverter.R;

import app.resources.BaseActivity;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import app.binding.DateDifferenceBinding;

import app.ads.AdBanner;

import app.unitconverter.util.DateUtils;

public class DateDifferenceActivity extends BaseActivity implements View.OnClickListener {

    private DateDifferenceBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DateDifferenceBinding.inflate(this.getLayoutInflater());
        setContentView(binding.getRoot());
        // If the action bar is absent or any step throws, the exception is printed and the
        // remaining setup steps are skipped.
        try {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            setToolbarTitle(R.string.date_difference);

            binding.tvFromDate.setText(DateUtils.getCurrentDate());
            binding.tvToDate.setText(DateUtils.getCurrentDate());
            binding.layoutFromDate.setOnClickListener(this);
            binding.layoutToDate.setOnClickListener(this);
            binding.btnCalculate.setOnClickListener(this);

            AdBanner.initialize(this);
            AdBanner.load(this, getString(R.string.admob_banner_date_difference));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * The button id is ignored; the positive button only closes the dialog.
     */
    private static void dismissDialog(DialogInterface dialog, int id) {
        dialog.dismiss();
    }

    private void showDifference() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The labels are read at click time, so the latest picks are used; the from date is passed
        // first and the to date second.
        builder.setMessage(DateUtils.getDateDifference(this, binding.tvFromDate.getText().toString(), binding.tvToDate.getText().toString())).setTitle(R.string.date_difference);
        builder.setPositiveButton(R.string.ok, (dialog, id) -> dismissDialog(dialog, id));
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    private void showDatePicker(final TextView textView) {
        // The picker always opens on today's date, not on the date already shown in the label.
        final Calendar cal = Calendar.getInstance();
        Dialog dialog;

        dialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                Calendar newDate = Calendar.getInstance();
                // DatePicker months are zero-based like Calendar's, so monthOfYear passes straight
                // through; the time fields keep the current time of day.
                newDate.set(year, monthOfYear, dayOfMonth);
                // This pattern and locale set the text that showDifference later passes on, so it
                // must stay readable by getDateDifference.
                DateFormat dateFormat = new SimpleDateFormat("dd - MMM - yyyy", Locale.US);
                textView.setText(dateFormat.format(newDate.getTime()));
            }
        }, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
        dialog.show();

    }

    @Override
    public void onClick(View v) {
        // A view without one of these three ids falls through the switch and nothing happens.
        switch (v.getId()) {
            case R.id.btnCalculate: {
                showDifference();
                break;
            }
            case R.id.layoutFromDate: {
                showDatePicker(binding.tvFromDate);
                break;
            }
            case R.id.layoutToDate: {
                showDatePicker(binding.tvToDate);
                break;
            }
        }
    }
}
