/*
 * Holds the schedule state for the list screen: it starts loading schedules for a stored driver
 * code and derives the detail list for one year and month. The constructor reads preferences once,
 * emitting a login event when the stored flag is false and keeping the driver code. filterDetails
 * works only on whatever the schedules stream holds when it is called.
 */
package app.schedule.load;

import com.belnolin.bigbirdaccess.model.Schedule;

import app.data.GroupingRepository;
import app.location.PreferenceStore;
import app.view.ObservableViewModel;

import java.util.ArrayList;
import java.util.List;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;


public final class ListScheduleViewModel extends ObservableViewModel {

  public final GroupingRepository operationalRepository;
  public final PreferenceStore prefHelper;
  public final MutableLiveData<String> title;
  public final MutableLiveData<List<Schedule>> schedules;
  public final MutableLiveData<List<Schedule.Detail>> details;
  /**
   * Read once in the constructor. When it is null, fetchSchedules starts nothing.
   */
  public String driverCode;

  public ListScheduleViewModel(GroupingRepository operationalRepository, PreferenceStore prefHelper) {
    super();
    this.operationalRepository = operationalRepository;
    this.prefHelper = prefHelper;
    title = new MutableLiveData<>();
    schedules = new MutableLiveData<>();
    details = new MutableLiveData<>();

    if (!this.prefHelper.getBoolean2("?")) {
      // The fragment answers this emission with the login dialog; only the emission matters, not
      // the null value.
      singleEventObject.setValue(null);
    }

    driverCode = this.prefHelper.getString2("DriverCode");
  }

  public final void fetchSchedules() {
    String driverCode = this.driverCode;
    if (driverCode != null) {
      // Loads the driver's schedules in the view model's coroutine scope
      BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FetchSchedulesJob(this, driverCode));
    }
  }

  public final void filterDetails(String sYear, String sMonth) {
    Schedule schedule = null;
    // Clearing first means that a month with no matching schedule, or a schedules value that is
    // still null, ends with an empty detail list.
    details.setValue(new ArrayList<>());

    List<Schedule> list = schedules.getValue();
    if (list != null) {
      int sz = list.size();
      for (int i = 0; i < sz; i++) {
        Schedule sch = list.get(i);

        String year = sch.getYear();
        // The year matches by prefix, the month exactly.
        if (year != null && year.startsWith(sYear)) {
          String month = sch.getMonth();
          // The comparison is exact text, so "5" does not match a stored "05".
          if (month != null && month.equals(sMonth)) {
            schedule = sch;
          }
        }

        if (schedule != null) {
          // detail() appends to the schedule's own list, so each post starts it empty.
          schedule.setDetails(new ArrayList<>());
          details.setValue(schedule.detail());
        }
      }
    }
  }
}
