/*
 * Checks the file-backed cache through put, exists, isExpired and get. Its background work runs
 * inline through a ThreadExecutor that calls each Runnable on the caller's thread, so every call
 * has finished by the time it returns. Expiry depends on one last-update time kept in shared
 * preferences, and ageCache moves that time back to make time appear to have passed.
 */
package com.lordalia.xiaoy.remote.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.lordalia.xiaoy.remote.data.cache.CacheKey;
import com.lordalia.xiaoy.remote.data.cache.FileCacheImpl;
import com.lordalia.xiaoy.remote.data.cache.FileManager;
import com.lordalia.xiaoy.remote.data.cache.key.StringCacheKey;
import com.lordalia.xiaoy.remote.data.serializer.JsonSerializer;
import com.lordalia.xiaoy.remote.domain.executor.ThreadExecutor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The server-response cache: ten minutes of life shared by every key, then the whole cache goes. */
@RunWith(RobolectricTestRunner.class)
public class FileCacheImplTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Runs each task on the calling thread, so put's write is done before the assertions that
     * follow.
     */
    private final ThreadExecutor direct = Runnable::run;
    private final FileCacheImpl cache = new FileCacheImpl(context, new FileManager(), new JsonSerializer(), direct);

    /**
     * Rewrites the cache's single last-update stamp to now minus millis; for example, 9 * 60 *
     * 1000 puts it nine minutes back. The test depends on these preference file and key names
     * being the ones FileCacheImpl reads, or aging has no effect.
     */
    private void ageCache(long millis) {
        new FileManager().savePreferenceLong(context, "com.lordalia.xiaoy.SETTINGS", "last_cache_update",
                System.currentTimeMillis() - millis);
    }

    @Test
    public void storedValueIsReadBackWhileFresh() {
        CacheKey key = new StringCacheKey("games");
        cache.put(key, "[1,2]", String.class);
        assertTrue(cache.exists(key));
        assertFalse(cache.isExpired(key));
        assertEquals("[1,2]", cache.get(key, String.class).toBlocking().first());
    }

    @Test
    public void afterTenMinutesEveryKeyExpiresAndTheCacheIsCleared() {
        CacheKey games = new StringCacheKey("games");
        CacheKey gifts = new StringCacheKey("gifts");
        cache.put(games, "[1]", String.class);
        cache.put(gifts, "[2]", String.class);
        // Nine minutes is inside the ten-minute life and eleven is past it. The stamp is shared,
        // so aging it once ages both keys.
        ageCache(9 * 60 * 1000);
        assertFalse(cache.isExpired(games));
        ageCache(11 * 60 * 1000);
        assertTrue(cache.isExpired(games));
        // Only games is checked for expiry, yet gifts is expected to be gone too, though it was
        // never read.
        assertFalse("expiry clears the other keys too", cache.exists(gifts));
    }

    @Test
    public void anExistingEntryIsNotOverwrittenBeforeExpiry() {
        CacheKey key = new StringCacheKey("home");
        cache.put(key, "old", String.class);
        // The second put is expected to be ignored while the first entry is still fresh.
        cache.put(key, "new", String.class);
        assertEquals("old", cache.get(key, String.class).toBlocking().first());
    }
}
