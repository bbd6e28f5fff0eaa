package app.location;

public final class TrackerSuccessListener<TResult> implements d.f.a.b.l.f {
    public final LocationTracker tracker;

    public TrackerSuccessListener(LocationTracker locationTracker) {
        this.tracker = locationTracker;
    }

    /**
     * The success result is unused; any success simply triggers a new location request.
     */
    @Override
    public void d(Object obj) {
        d.f.a.b.h.e response = (d.f.a.b.h.e) obj;
        this.tracker.requestLocation();
    }
}
