/*
 * Opens a date picker when the bound view is clicked, then writes the chosen date as
 * day-month-year text into the ViewIds.etLine3 field inside dateView. The picker starts on the
 * date in the given calendar. A pick never updates that calendar, so every reopening starts from
 * the same date again. No dialog opens while orderInfo has no context.
 */
package app.order;

import android.app.DatePickerDialog;
import android.content.Context;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;

import app.res.ViewIds;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import kotlin.jvm.internal.Intrinsics;

public final class DatePickerOnClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View it) {
        Context context = this.orderInfo.getContext();
        if (context != null) {
            // Fields 1, 2 and 5 read from calendar below are Calendar.YEAR, MONTH and
            // DAY_OF_MONTH, and they give the picker its starting date.
            DatePickerDialog datePicker = new DatePickerDialog(context, (DatePickerDialog.OnDateSetListener)(new DatePickerDialog.OnDateSetListener() {
                @Override
                public final void onDateSet(DatePicker picker, int year, int month, int dayOfMonth) {
                    Calendar selectedDate = Calendar.getInstance();
                    Intrinsics.checkNotNullExpressionValue(selectedDate, "Calendar.getInstance()");
                    selectedDate.set(year, month, dayOfMonth);
                    View viewDialog = dateView;
                    Intrinsics.checkNotNullExpressionValue(viewDialog, "viewDialog");
                    EditText dateField = (EditText)viewDialog.findViewById(ViewIds.etLine3);
                    // Months are zero-based in both the picker callback and Calendar.set, so
                    // nothing needs adjusting. Month index 2 with day 5 formats as text starting
                    // 05-03-.
                    SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
                    dateField.setText((CharSequence)dateFormat.format(selectedDate.getTime()));
                }
            }), this.calendar.get(1), this.calendar.get(2), this.calendar.get(5));
            datePicker.show();
        }

    }

    public DatePickerOnClickListener(View dateView, Calendar calendar, ListOrderFragment orderInfo) {
        this.dateView = dateView;
        this.calendar = calendar;
        this.orderInfo = orderInfo;
    }

    public final View dateView;
    public final Calendar calendar;
    public final ListOrderFragment orderInfo;
}
