package app.schedule.load;

import com.belnolin.bigbirdaccess.model.Schedule;

import app.data.GroupingRepository;
import app.location.PreferenceStore;
import app.view.ObservableViewModel;

import java.util.ArrayList;
import java.util.List;

import k.o.n_2;

public final class ListScheduleViewModel extends ObservableViewModel {

  public final GroupingRepository operationalRepository;
  public final PreferenceStore prefHelper;
  public final n_2<String> title;
  public final n_2<List<Schedule>> schedules;
  public final n_2<List<Schedule.Detail>> details;
  public String driverCode;

  public ListScheduleViewModel(GroupingRepository operationalRepository, PreferenceStore prefHelper) {
    super();
    this.operationalRepository = operationalRepository;
    this.prefHelper = prefHelper;
    title = new n_2<>();
    schedules = new n_2<>();
    details = new n_2<>();

    // When the flag stored under "?" is false, an event is posted during construction. The
    // fragment shows the login prompt for it.
    if (!this.prefHelper.getBoolean2("?")) {
      singleEventObject.i(null);
    }

    driverCode = this.prefHelper.getString2("DriverCode");
  }

  public final void fetchSchedules() {
    String driverCode = this.driverCode;
    // Without a stored driver code, no fetch starts.
    if (driverCode != null) {
      // Loads the driver's schedules in the view model's coroutine scope
      p.m.n_2.D(j.a.a.a.a.M(this), null, null, new FetchSchedulesJob(this, driverCode, null), 3, null);
    }
  }

  public final void filterDetails(String sYear, String sMonth) {
    Schedule schedule = null;
    // Clearing first means a month with no matching schedule shows an empty list.
    details.i(new ArrayList<>());

    List<Schedule> list = schedules.d();
    if (list != null) {
      int sz = list.size();
      for (int i = 0; i < sz; i++) {
        Schedule sch = list.get(i);

        String year = sch.getYear();
        // Matching is by prefix. A month of "1" also matches "10", "11" and "12".
        if (year != null && year.startsWith(sYear)) {
          String month = sch.getMonth();
          if (month != null && month.startsWith(sMonth)) {
            schedule = sch;
          }
        }

        // Once a match is found, details is posted again on every later pass, so the last matching
        // schedule wins.
        if (schedule != null) {
          details.i(schedule.detail());
        }
      }
    }
  }
}
