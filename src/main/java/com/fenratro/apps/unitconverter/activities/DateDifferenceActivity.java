/*
 * Lets the user pick two dates and shows the difference between them in a dialog. Both date fields
 * start at today's date from DateUtils. Tapping a field's layout opens a date picker that writes
 * the chosen date, formatted, into that field. Calculate hands the two displayed strings to
 * DateUtils.getDateDifference and shows the text it returns. The fields' text is the only place
 * the chosen dates are kept.
 */
package com.fenratro.apps.unitconverter.activities;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import app.resources.BaseActivity;
import com.fenratro.apps.unitconverter.R;
import app.binding.DateDifferenceBinding;
import app.ads.AdBanner;
import app.unitconverter.util.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class DateDifferenceActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Created in onCreate before any listener is set, so onClick can always use it.
     */
    private DateDifferenceBinding binding;

    @Override
    public void onClick(View v) {

        // The activity is the click listener for both date layouts and the button, all registered
        // in onCreate, and it tells them apart by view id.
        switch (v.getId()) {
            case R.id.layoutFromDate:
                showDatePicker(binding.tvFromDate);
                break;
            case R.id.layoutToDate:
                showDatePicker(binding.tvToDate);
                break;
            case R.id.btnCalculate:
                showDateDifference();
                break;
            default:
                break;
        }
    }

    private void showDateDifference() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The displayed text of both fields is passed as-is to DateUtils.getDateDifference, so the
        // display format set in showDatePicker is also its input format.
        builder.setMessage(DateUtils.getDateDifference(this, binding.tvFromDate.getText().toString(), binding.tvToDate.getText().toString())).setTitle(R.string.date_difference);
        // OK only closes the dialog; the fields keep their dates for another calculation.
        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });

        final AlertDialog dialog = builder.create();
        dialog.show();
    }

    private void showDatePicker(final TextView tvDate) {

        // The picker always opens at today's date, not at the date already shown in the field.
        final Calendar cal = Calendar.getInstance();
        DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        Calendar calendar = Calendar.getInstance();
                        // DatePicker months are zero based like Calendar's, so monthOfYear passes
                        // through unchanged. The time of day stays at now, but the pattern prints
                        // only the date.
                        calendar.set(year, monthOfYear, dayOfMonth);
                        // Changing this pattern also changes the string handed to
                        // DateUtils.getDateDifference, which reads it in Locale.US.
                        SimpleDateFormat mdformat = new SimpleDateFormat("dd - MMM - yyyy", Locale.US);
                        String strDate = mdformat.format(calendar.getTime());
                        // tvDate is the field whose layout was tapped, captured when the picker
                        // was opened.
                        tvDate.setText(strDate);
                    }
                }, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH),
                cal.get(Calendar.DAY_OF_MONTH));

        datePickerDialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DateDifferenceBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        try {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            setToolbarTitle(R.string.date_difference);

            // Until a date is picked, the text from getCurrentDate is what getDateDifference
            // receives for that field.
            binding.tvFromDate.setText(DateUtils.getCurrentDate());
            binding.tvToDate.setText(DateUtils.getCurrentDate());

            binding.layoutFromDate.setOnClickListener(this);
            binding.layoutToDate.setOnClickListener(this);
            binding.btnCalculate.setOnClickListener(this);

            AdBanner.initialize(DateDifferenceActivity.this);
            AdBanner.load(DateDifferenceActivity.this, getString(R.string.admob_banner_date_difference));
        } catch (Exception e) {
            // A failure anywhere in setup is only printed; views and listeners set before the
            // failing step stay in place.
            e.printStackTrace();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}
