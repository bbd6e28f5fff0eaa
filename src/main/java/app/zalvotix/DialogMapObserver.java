/*
 * Turns each value of the view model's clickListeners map into a confirm dialog. Each key is a
 * layout resource to inflate, and each value is the click listener for the dialog's confirm
 * action. For the create-complaint layout it also fills a division spinner from the view model's
 * codes and attaches a DivisionSelectedListener, which refills the complaint spinner whenever the
 * division changes.
 */
package app.zalvotix;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Spinner;

import app.view.ConfirmDialogFragment;
import app.view.StringListAdapter;

import com.belnolin.bigbirdaccess.R;
import com.belnolin.bigbirdaccess.model.QlueCode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import androidx.lifecycle.Observer;

public final class DialogMapObserver<T> implements Observer {
    public final ListQlueViewModel viewModel;
    public final ListQlueFragment fragment;

    public DialogMapObserver(ListQlueViewModel viewModel, ListQlueFragment fragment) {
        this.viewModel = viewModel;
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object o) {
        // The cast requires the emitted value to be a HashMap; a map with several entries shows
        // one dialog per entry, in the map's iteration order.
        Map map = (HashMap) o;
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            View viewDialog = fragment.getLayoutInflater().inflate(((Number) entry.getKey()).intValue(), null);
            if (((Number) entry.getKey()).intValue() == R.layout.dialog_create_qlue) {
                ArrayList<String> category = new ArrayList<>();
                ArrayList<String> codes = new ArrayList<>();
                String div = "";
                // One entry per division; codes are grouped by division
                for (QlueCode ct : viewModel.codes) {
                    // A new spinner entry starts whenever the division code differs from the
                    // previous code's, so codes in divisions A, A, B give the two entries A and B.
                    // The names list and the codes list grow together, so they stay index-aligned.
                    if (!div.equals(ct.getCodeDivision())) {
                        category.add(String.valueOf(ct.getNameDivision()));
                        codes.add(String.valueOf(ct.getCodeDivision()));
                        div = String.valueOf(ct.getCodeDivision());
                    }
                }

                Spinner spinKodeBagian = (Spinner) viewDialog.findViewById(R.id.spinKodeBagian);
                Spinner spinKodeAduan = (Spinner) viewDialog.findViewById(R.id.spinKodeAduan);
                Context context = viewDialog.getContext();
                StringListAdapter adapter = new StringListAdapter(context, category, codes);
                spinKodeBagian.setAdapter(adapter);
                spinKodeBagian.setOnItemSelectedListener(
                        new DivisionSelectedListener(viewDialog, spinKodeAduan, this));
            }

            ConfirmDialogFragment.newInstanceChecked(viewDialog, (DialogInterface.OnClickListener) entry.getValue())
                    .show(fragment.getChildFragmentManager(), fragment.tag);
        }
    }
}
