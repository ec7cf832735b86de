/*
 * Lazily loads one user ID string from the default shared preferences into a static field, guarded
 * by a read-write lock and a volatile initialized flag. initStoreAsync runs the load on a
 * background pool, while getUserId loads it synchronously, with a warning, if it is called first.
 */
package app.events2;

import android.preference.PreferenceManager;
import android.util.Log;

import com.facebook.g_2;

import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * To be used for retrieving the user ID stored in the shared preferences.
 */
public final class UserIdStore {

    private static final String TAG = UserIdStore.class.getSimpleName();

    private static String userId;
    private static volatile boolean initialized = false;
    private static final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();

    public static final UserIdStore INSTANCE = new UserIdStore();

    private UserIdStore() {
    }

    public static final String getUserId() {
        if (!initialized) {
            Log.w(TAG, "initStore should have been called before calling setUserID");
            INSTANCE.initStore();
        }
        lock.readLock().lock();
        try {
            return userId;
        } finally {
            lock.readLock().unlock();
        }
    }

    private final void initStore() {
        if (initialized) {
            return;
        }
        lock.writeLock().lock();
        try {
            // Rechecked under the write lock because another thread may finish the load between
            // the unlocked check and acquiring the lock.
            if (initialized) {
                return;
            }
            userId = PreferenceManager.getDefaultSharedPreferences(g_2.l()).getString("com.facebook.appevents.AnalyticsUserIDStore.userID", null);
            // Set only after userId is assigned, so a reader that sees true also sees the loaded
            // value; an absent key leaves userId null.
            initialized = true;
        } finally {
            lock.writeLock().unlock();
        }
    }

    public static final void initStoreAsync() {
        if (initialized) {
            return;
        }
        AppExecutors.backgroundPool.executor().execute(new Runnable() {
            @Override
            public final void run() {
                runInitStore();
            }
        });
    }

    private static final void runInitStore() {
        INSTANCE.initStore();
    }
}
