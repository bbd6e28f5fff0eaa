/*
 * Refills the complaint-code spinner of the create-complaint dialog when a division is picked,
 * keeping only the view model's codes that belong to the chosen division.
 */
package app.zalvotix;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import app.view.StringListAdapter;

import com.belnolin.bigbirdaccess.model.QlueCode;

import java.util.ArrayList;

public final class DivisionSelectedListener implements AdapterView.OnItemSelectedListener {
    public final View viewDialog;
    public final Spinner spinKodeAduan;
    public final DialogMapObserver owner;

    public DivisionSelectedListener(View viewDialog, Spinner spinKodeAduan, DialogMapObserver owner) {
        this.viewDialog = viewDialog;
        this.spinKodeAduan = spinKodeAduan;
        this.owner = owner;
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The selected item's string form is compared with each code's division code, so only
        // codes whose division code equals it are listed. The codes list is read at selection
        // time, and if nothing matches the complaint spinner gets an empty adapter.
        String kodeDivisi = parent.getItemAtPosition(position).toString();
        ArrayList<String> category = new ArrayList<>();
        ArrayList<String> codes = new ArrayList<>();
        // Complaint codes belonging to the selected division
        for (QlueCode code : owner.viewModel.codes) {
            if (kodeDivisi.equals(code.getCodeDivision())) {
                category.add(String.valueOf(code.getNameComplaint()));
                codes.add(String.valueOf(code.getCodeComplaint()));
            }
        }
        Context context = viewDialog.getContext();
        StringListAdapter adapter = new StringListAdapter(context, category, codes);
        spinKodeAduan.setAdapter(adapter);
    }
}
