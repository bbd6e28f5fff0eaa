package app.ui.login;

import android.os.AsyncTask;

import d.f.a.b.g.d.m_2;
import d.f.a.b.g.d.o_2;
import d.f.a.b.l.OnCompleteListener;
import d.f.a.b.l.Task;

import java.util.List;

import p.q.c.Intrinsics;

public final class CacheRefreshListener<TResult> implements OnCompleteListener<Void> {
    public final d.f.b.s.a cache;

    @Override
    public final void onComplete(Task<Void> task) {

        if (task == null) {
            Intrinsics.f("task");
            throw null;
        }

        if (task.o()) {
            d.f.b.s.a config = this.cache;

            // update cache
            config.g.writeLock().lock();
            try {
                if (config.a != null && (config.b == null || config.a.b > config.b.b)) {
                    long fetchedTimestamp = config.a.b;
                    config.b = config.a;
                    config.b.b = System.currentTimeMillis();
                    config.a = new o_2(null, fetchedTimestamp, null);
                    List values = config.b.c;

                    m_2 updateTask = new m_2(config.h, values);
                    AsyncTask.SERIAL_EXECUTOR.execute(updateTask);
                    config.i();
                }
            } finally {
                config.g.writeLock().unlock();
            }

        }

    }

    public CacheRefreshListener(d.f.b.s.a configCache) {
        super();
        this.cache = configCache;
    }
}
