/*
 * Shows a month calendar coloured by each day's schedule status, with that month's schedule
 * details listed below it, all driven by ListScheduleViewModel. Once the view exists, it binds the
 * view model and hosts a CaldroidFragment in the layCalendar1 container. It then observes three
 * streams: a login event that forces a dialog and a restart at LoginActivity, the schedule list
 * that paints calendar days and then asks for the shown month's details, and the detail list that
 * fills a RecyclerView. Each month change in the calendar asks the view model for that month's
 * details again.
 */
package app.schedule.load;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ListScheduleBinding;
import app.res.ViewIds;

import com.belnolin.bigbirdaccess.R;
import com.belnolin.bigbirdaccess.model.Schedule;
import com.belnolin.bigbirdaccess.ui.login.LoginActivity;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;

import androidx.lifecycle.Observer;

import com.roomorama.caldroid.CaldroidFragment;
import com.roomorama.caldroid.CaldroidListener;

import java.util.Date;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ListScheduleFragment extends Fragment {

    /**
     * Set in onCreateView and first used in onViewCreated, so it is null until the view has been
     * inflated.
     */
    public ListScheduleBinding viewDataBinding;
    /**
     * Resolved on the first getViewModel call through ViewModelLazyInitializer, which asks Koin
     * for the instance; every later call returns that same object.
     */
    public final Lazy viewModel = LazyKt.lazy(new ViewModelLazyInitializer(this, null, null));
    /**
     * Maps view ids to views already found in this fragment's view. The details observer creates
     * it on first use, and onDestroyView empties it.
     */
    public HashMap findViewCache;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The fetch is delayed by 500 ms and runs only if isAdded() is true when the delay ends.
        // Otherwise the schedules are not fetched from here at all.
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                if (ListScheduleFragment.this.isAdded()) {
                    ListScheduleFragment.this.getViewModel().fetchSchedules();
                }
            }
        }, 500L);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself. Passing the container still lets the layout's root take its layout
        // parameters from it.
        viewDataBinding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_list_schedule, container, false
        );

        return viewDataBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cached views belong to the view being destroyed. Clearing them makes the next view's
        // observer look its views up again instead of reusing the old ones.
        if (findViewCache != null) {
            findViewCache.clear();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The layout reads the view model through data binding, and the view lifecycle owner lets
        // bound LiveData update the layout only while this view exists.
        viewDataBinding.setViewModel(getViewModel());
        viewDataBinding.setLifecycleOwner(getViewLifecycleOwner());

        // Any value on this stream, including the null the view model sends, is treated as a
        // request to log in; the value itself is ignored.
        getViewModel().singleEventObject.observe(getViewLifecycleOwner(), new Observer<Object>() {
            @Override
            public final void onChanged(Object o) {
                DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(ListScheduleFragment.this.getContext(), LoginActivity.class);
                        // NEW_TASK together with CLEAR_TASK finishes every activity in the current
                        // task, so Back from the login screen does not return here.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        ListScheduleFragment.this.startActivity(intent);
                    }
                };
                Context context = ListScheduleFragment.this.getContext();
                // When the fragment has no context, no dialog is shown and the event is dropped.
                if (context != null) {
                    AlertDialog alertDialog = new AlertDialog.Builder(context).create();
                    alertDialog.setMessage("Anda harus login terlebih dahulu ..!");
                    // Back or an outside tap cannot dismiss the dialog, so the only way out is the
                    // OK button that opens LoginActivity.
                    alertDialog.setCancelable(false);
                    alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK", dialogClickListener);
                    alertDialog.show();
                }
            }
        });

        final CaldroidFragment calendarFragment = new CaldroidFragment();

        Bundle b = new Bundle();
        // Calendar.MONTH is zero-based, so adding 1 stores a value from 1 to 12. For example, the
        // third month reads 2 and is stored as 3. These arguments pick the month the calendar
        // opens on.
        Calendar calendar = Calendar.getInstance();
        b.putInt("month", calendar.get(Calendar.MONTH) + 1);
        b.putInt("year", calendar.get(Calendar.YEAR));
        calendarFragment.setArguments(b);

        // The child fragment manager ties the calendar to this fragment. Each new view replaces
        // whatever calendar was in the container.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();

        /**
         * Replace sets a new Fragment to be displayed. By int he first parameter
         * we are telling to display the fragment by the ID of the FrameLayout container
         */
        transaction.replace(R.id.layCalendar1, calendarFragment);

        /**
         * Submit to queue.
         */
        transaction.commit();
        // commit only queues the transaction, so this listener is attached before the calendar
        // fragment is actually added.
        calendarFragment.setCaldroidListener(new CaldroidListener() {
            @Override
            public void onSelectDate(Date date, View view) {
            }

            // A new month shows its own details.
            @Override
            public void onChangeMonth(int month, int year) {
                // String.valueOf gives plain digits, so month 5 becomes "5" and not "05", which
                // matters because filterDetails compares months as exact text.
                getViewModel().filterDetails(String.valueOf(year), String.valueOf(month));
            }
        });

        getViewModel().schedules.observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object o) {
                // The cast assumes the list holds Schedule items. An empty list leaves the
                // calendar unpainted, and no details are requested.
                List list = (List) o;
                if (!list.isEmpty()) {

                    Context blueContext = ListScheduleFragment.this.getContext();
                    Integer blueValue = null;
                    // All four colours are resolved the same way: through ContextCompat on M and
                    // later, and through Resources.getColor before that. Without a context the
                    // drawable stays null, and that null is passed to setBackgroundDrawableForDate.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (blueContext != null) {
                            blueValue = ContextCompat.getColor(blueContext, R.color.BlueA100);
                        }
                    } else if (blueContext != null) {
                        Resources resources = blueContext.getResources();
                        if (resources != null) {
                            blueValue = resources.getColor(R.color.BlueA100);
                        }
                    }
                    ColorDrawable colorBlue = blueValue != null ? new ColorDrawable(blueValue) : null;

                    Context greenContext = ListScheduleFragment.this.getContext();
                    Integer greenValue = null;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (greenContext != null) {
                            greenValue = ContextCompat.getColor(greenContext, R.color.Green500);
                        }
                    } else if (greenContext != null) {
                        Resources resources = greenContext.getResources();
                        if (resources != null) {
                            greenValue = resources.getColor(R.color.Green500);
                        }
                    }
                    ColorDrawable colorGreen = greenValue != null ? new ColorDrawable(greenValue) : null;

                    Context amberContext = ListScheduleFragment.this.getContext();
                    Integer amberValue = null;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (amberContext != null) {
                            amberValue = ContextCompat.getColor(amberContext, R.color.Amber500);
                        }
                    } else if (amberContext != null) {
                        Resources resources = amberContext.getResources();
                        if (resources != null) {
                            amberValue = resources.getColor(R.color.Amber500);
                        }
                    }
                    ColorDrawable colorAmber = amberValue != null ? new ColorDrawable(amberValue) : null;

                    Context redContext = ListScheduleFragment.this.getContext();
                    Integer redValue = null;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (redContext != null) {
                            redValue = ContextCompat.getColor(redContext, R.color.Red500);
                        }
                    } else if (redContext != null) {
                        Resources resources = redContext.getResources();
                        if (resources != null) {
                            redValue = resources.getColor(R.color.Red500);
                        }
                    }
                    ColorDrawable colorRed = redValue != null ? new ColorDrawable(redValue) : null;

                    // Every schedule paints each valid day of its own month. When two schedules
                    // cover the same month, the later one's colour is set last for each shared
                    // date.
                    for (Schedule sch : (List<Schedule>) list) {
                        for (int i = 1; i <= 31; i++) {
                            // Each pass makes a new calendar at the current time. set changes only
                            // the year, month and day, so the time of day stays as it is now.
                            GregorianCalendar cal = new GregorianCalendar();

                            // The stored month is treated as 1-based, so 1 is subtracted for
                            // Calendar. For month "2", day 30 rolls to the second day of the next
                            // month, DAY_OF_MONTH reads 2, and the check below skips it. A year or
                            // month that is not a plain number makes parseInt throw.
                            cal.set(Integer.parseInt(String.valueOf(sch.getYear())),
                                    Integer.parseInt(String.valueOf(sch.getMonth())) - 1, i);
                            // A day that rolled into the next month is left to that month.
                            if (cal.get(Calendar.DAY_OF_MONTH) != i) continue;

                            if (sch.convert(i).startsWith("L")) {
                                calendarFragment.setBackgroundDrawableForDate(colorGreen, cal.getTime());
                            } else if (sch.convert(i).startsWith("I")) {
                                calendarFragment.setBackgroundDrawableForDate(colorAmber, cal.getTime());
                            } else if (sch.convert(i).startsWith("B")) {
                                calendarFragment.setBackgroundDrawableForDate(colorRed, cal.getTime());
                            } else {
                                calendarFragment.setBackgroundDrawableForDate(colorBlue, cal.getTime());
                            }
                        }
                    }

                    // The year is passed first and the month second, matching the order of
                    // filterDetails(sYear, sMonth).
                    calendarFragment.refreshView();
                    // refreshView redraws the calendar so the new backgrounds appear. The details
                    // are then recomputed, because filterDetails reads whatever schedule list the
                    // view model holds at the moment it is called.
                    ListScheduleFragment.this.getViewModel().filterDetails(
                            String.valueOf(calendarFragment.getYear()), String.valueOf(calendarFragment.getMonth()));
                }
            }
        });

        getViewModel().details.observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object o) {
                List list = (List) o;
                ListScheduleFragment fragment = ListScheduleFragment.this;
                int detailRecyclerViewId = ViewIds.detailRecyclerView;
                // Views found once are kept in the cache until the view is destroyed
                if (fragment.findViewCache == null) {
                    fragment.findViewCache = new HashMap();
                }
                View cachedView = (View) fragment.findViewCache.get(detailRecyclerViewId);
                if (cachedView == null) {
                    // When getView() is null nothing is cached, so the next update tries the lookup again.
                    View rootView = fragment.getView();
                    if (rootView == null) {
                        cachedView = null;
                    } else {
                        cachedView = rootView.findViewById(detailRecyclerViewId);
                        fragment.findViewCache.put(detailRecyclerViewId, cachedView);
                    }
                }
                // When the view is gone the cast yields null, and this update is dropped.
                RecyclerView detailRecyclerView = (RecyclerView) cachedView;
                if (detailRecyclerView != null) {
                    // Each new list gets a fresh layout manager and adapter rather than an update
                    // to the old adapter. Fixed size tells the RecyclerView that its own size does
                    // not depend on the item count.
                    detailRecyclerView.setHasFixedSize(true);

                    detailRecyclerView.setLayoutManager(new LinearLayoutManager(detailRecyclerView.getContext()));
                    detailRecyclerView.setAdapter(new ScheduleDetailAdapter(list));
                }
            }
        });
    }

    /**
     * The first call, made in onViewCreated before the delayed fetch runs, creates the view model
     * through the lazy property.
     */
    public final ListScheduleViewModel getViewModel() {
        return (ListScheduleViewModel) viewModel.getValue();
    }
}
