package app.zalvotix;

import java.util.List;

import androidx.lifecycle.Observer;

public final class QlueListObserver<T> implements Observer {
    public final QlueExpandableAdapter adapter;

    public QlueListObserver(QlueExpandableAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onChanged(Object o) {
        List q = (List) o;
        // An empty list empties the adapter. A null value would leave it showing nothing.
        adapter.items = q;
        adapter.notifyDataSetChanged();
    }
}
