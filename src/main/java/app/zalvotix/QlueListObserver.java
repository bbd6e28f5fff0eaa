package app.zalvotix;

import java.util.List;

import k.o.Observer;

public final class QlueListObserver<T> implements Observer {
    public final QlueExpandableAdapter adapter;

    public QlueListObserver(QlueExpandableAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onChanged(Object o) {
        List q = (List) o;
        // An empty list is ignored, so the adapter keeps showing the previous entries. A null
        // value would throw here.
        if (!q.isEmpty()) {
            adapter.qlues = q;
            adapter.notifyDataSetChanged();
        }
    }
}
