/*
 * Builds full-screen translucent dialogs: a searchable currency picker, a premium-upgrade prompt
 * and a rating prompt. Each public method creates and shows its dialog through createDialog and
 * then wires its views. The dialog is kept in one static field that the private click handlers
 * dismiss, so these handlers act on the dialog opened most recently.
 */
package app.unitconverter.util;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

import com.fenratro.android.unitconverter.R;

import java.util.ArrayList;

import app.adapters.CurrencyAdapter;
import app.unitconverter.model.Currency;

public class DialogHelper {
    /**
     * Shared by all the dialogs. Opening a new dialog replaces it, so a handler left on an older
     * dialog dismisses the newer one.
     */
    private static Dialog dialog;

    public static Dialog showCurrencyDialog(Context context, ArrayList<Currency> currency, CurrencySelectListener selectListener) {
        // The dialog is already shown when this returns, so the views below are wired on a visible
        // dialog.
        dialog = createDialog(context, true, R.layout.dialog_currencies);
        ImageView ivBack = dialog.findViewById(R.id.ivBack);
        EditText etSearch = dialog.findViewById(R.id.etSearch);
        RecyclerView rvCurrency = dialog.findViewById(R.id.rvCurrencies);
        CurrencyAdapter currencyAdapter = new CurrencyAdapter(context, currency, selectListener);
        rvCurrency.setAdapter(currencyAdapter);
        ivBack.setOnClickListener(DialogHelper::dismissDialog);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence constraint, int start, int before, int count) {
                // The filter always starts again from the full list passed in, not from the
                // previous result, so deleting characters brings matches back.
                ArrayList<Currency> filteredList = new ArrayList<>();
                for (int i = 0; i < currency.size(); i++) {
                    String curText = currency.get(i).getCode() + context.getString(currency.get(i).getNameRes());
                    // The match is a case-insensitive substring test on the code joined to the
                    // localized name. Typing "eur" matches a currency with code "EUR", and empty
                    // text matches every currency.
                    if (curText.toLowerCase().contains(constraint.toString().toLowerCase())) {
                        filteredList.add(currency.get(i));
                    }
                }
                currencyAdapter.updateList(filteredList);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        return dialog;
    }

    /**
     * The layout must contain every view id that the caller looks up, since findViewById returns
     * null for a missing id.
     */
    private static Dialog createDialog(Context context, boolean isCancelable, @LayoutRes int layoutId) {
        dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setContentView(layoutId);
        dialog.setCancelable(isCancelable);
        ImageView imgView = dialog.findViewById(R.id.imageViewAlert);

        // If the window token is no longer valid, the exception is logged and the unshown dialog
        // is still returned and assigned.
        try {
            dialog.show();
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }
        return dialog;
    }

    public static Dialog showPremiumDialog(Context context, boolean showNeverAskAgainCheckBox) {
        dialog = createDialog(context, true, R.layout.dialog_premium_version);
        Button btCancel = dialog.findViewById(R.id.btnCancel);
        Button btnContinue = dialog.findViewById(R.id.btnContinue);
        CheckBox cbNeverAsk = dialog.findViewById(R.id.cbNAA);
        // When hidden, the checkbox stays unchecked, so neither button below writes the never-ask
        // flag.
        if (!showNeverAskAgainCheckBox)
            cbNeverAsk.setVisibility(View.GONE);

        btCancel.setOnClickListener(v -> onPremiumCancelClicked(cbNeverAsk, context, v)
        );


        btnContinue.setOnClickListener(v ->


                onPremiumContinueClicked(cbNeverAsk, context, v));


        return dialog;
    }

    public static Dialog showRateDialog(Context context, View.OnClickListener onLaterClickedListener, RatingListener onRateNowClickedListener) {
        dialog = createDialog(context, true, R.layout.dialog_rate_app);
        RatingBar ratingBar = dialog.findViewById(R.id.ratingBar);
        Button btnRateNow = dialog.findViewById(R.id.btnRateNow);
        Button btnLater = dialog.findViewById(R.id.btnLater);
        btnLater.setOnClickListener(onLaterClickedListener);

        btnRateNow.setOnClickListener(v -> onRateNowClicked(ratingBar, onRateNowClickedListener, v));
        return dialog;
    }

    private static void dismissDialog(View view) {
        dialog.dismiss();
    }

    /**
     * It dismisses first and then saves the flag only when the box is checked. An unchecked box
     * does not clear an earlier true.
     */
    private static void onPremiumCancelClicked(CheckBox cbNeverAsk, Context c, View v) {
        dialog.dismiss();
        if (cbNeverAsk.isChecked())
            PrefsHelper.putBoolean(c, "IS_NEVER_ASK_PREMIUM", true);

    }

    private static void onPremiumContinueClicked(CheckBox cbNeverAsk, Context c, View v) {

        dialog.dismiss();
        if (cbNeverAsk.isChecked())
            PrefsHelper.putBoolean(c, "IS_NEVER_ASK_PREMIUM", true);
        String appId = c.getPackageName();

        // The store page opened is for this app's package name with "_pro" appended.
        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + appId + "_pro");
        Intent gotoStore = new Intent(Intent.ACTION_VIEW, uri);
        c.startActivity(gotoStore);


    }

    /**
     * Forwards the Rate button and the bar's current star value. The dialog stays open unless the
     * listener closes it.
     */
    private static void onRateNowClicked(RatingBar ratingBar, RatingListener ratingListener, View v) {
        ratingListener.onRatingChanged(v, ratingBar.getRating());
    }


    public interface RatingListener {
        void onRatingChanged(View c, float rating);
    }

    public interface CurrencySelectListener {
        void onCurrencySelected(Currency currency);
    }
}
