package com.pelrotor.android.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.SynchronousQueue;

/**
 * Process-wide holder for the referrer. Once it is set, fetchReferrer returns it without posting
 * anything to the main thread.
 */
public final class ReferrerCache {
    private static String referrer;
    public static final ReferrerFetcher fetcher = new ReferrerFetcher();
    /**
     * Simple name of the fetcher's class, so "ReferrerFetcher".
     */
    private static final String tag = ReferrerCache.fetcher.getClass().getSimpleName();

    public static final String getReferrer() {
        return referrer;
    }

    public static final String getTag() {
        return tag;
    }

    public static final void setReferrer(String referrer) {
        ReferrerCache.referrer = referrer;
    }

    public static final class ReferrerFetcher {
        public final String fetchReferrer(Context context) {
            try {
                if (ReferrerCache.getReferrer() != null) {
                    String referrer = ReferrerCache.getReferrer();
                    if (referrer != null)
                        return referrer;
                    throw new NullPointerException();
                } else {
                    // The referrer is fetched on the main thread; this thread blocks until it is handed over.
                    final SynchronousQueue<String> queue = new SynchronousQueue<String>();
                    (new Handler(Looper.getMainLooper())).post((Runnable) (new ReferrerFetcher.FetchRunnable(context, queue)));
                    // take() blocks until the posted runnable hands over a value. Calling this on
                    // the main thread never returns, because the runnable cannot run while its
                    // looper is blocked here.
                    ReferrerCache.setReferrer(queue.take());

                    String referrer = ReferrerCache.getReferrer();
                    if (referrer != null)
                        return referrer;
                    throw new NullPointerException();
                }
            } catch (Throwable throwable) {
                throw rethrow(throwable);
            }
        }

        private ReferrerFetcher() {
        }

        // Rethrows any throwable without declaring it, e.g. InterruptedException from take().
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
