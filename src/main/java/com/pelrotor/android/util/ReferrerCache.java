/*
 * Caches the app's install referrer in a static field and, on the first request, obtains it from
 * the store's install-referrer service over a binder. fetchReferrer blocks its caller on a
 * SynchronousQueue. Meanwhile FetchRunnable, posted to the main looper, binds the service, reads
 * the referrer and hands it back. The value is then stored, so later calls return it without
 * binding again. A failed bind or call hands over "", which is cached like any other value.
 */
package com.pelrotor.android.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import e.a.referrer.aidl.InstallReferrerService;

import java.util.concurrent.SynchronousQueue;

public final class ReferrerCache {
    /**
     * Null until the first fetch stores a value or setReferrer is called; any non-null value,
     * including "", stops later calls from binding the service.
     */
    private static String referrer;
    public static final ReferrerFetcher fetcher = new ReferrerFetcher();
    /**
     * Declared after fetcher so that fetcher is already set when this initializer runs; it
     * evaluates to "ReferrerFetcher".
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
        /**
         * Must not run on the main thread: it waits in take() for a runnable posted to the main
         * looper, and that runnable could then never run. An interrupt while waiting surfaces as
         * InterruptedException through rethrow.
         */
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
                    // take() returns only once FetchRunnable calls put, so the value stored here
                    // is either the one read from the service or "".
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

        /**
         * Binds the store's install-referrer service and hands its referrer to the queue. When the
         * service can't be bound or gives nothing, "" is handed over, so the waiting thread goes on.
         */
        static final class FetchRunnable implements Runnable, ServiceConnection {
            private final Context context;
            private final SynchronousQueue<String> queue;

            FetchRunnable(Context context, SynchronousQueue<String> queue) {
                this.context = context;
                this.queue = queue;
            }

            @Override
            public void run() {
                // Names the referrer service by explicit component, so the bind goes to that one
                // package.
                Intent intent = new Intent("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE");
                intent.setComponent(new ComponentName("com.android.vending",
                        "com.google.android.finsky.externalreferrer.GetInstallReferrerService"));
                // A false return means no connection callback will arrive, so "" is handed over at
                // once to release the waiting thread.
                if (!context.bindService(intent, this, Context.BIND_AUTO_CREATE)) {
                    handOver("");
                }
            }

            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                String referrer = "";
                try {
                    Bundle request = new Bundle();
                    request.putString("package_name", context.getPackageName());
                    // The request carries this app's package name; a null reply, a missing key or
                    // any exception leaves the result as "".
                    Bundle reply = InstallReferrerService.Stub.asInterface(binder).getInstallReferrer(request);
                    if (reply != null) {
                        referrer = reply.getString("install_referrer", "");
                    }
                } catch (Exception e) {
                    // the service failed to answer: the referrer stays ""
                }
                // Unbinds after this single query; the connection is not kept, and later requests
                // use the cached value instead.
                context.unbindService(this);
                handOver(referrer);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }

            /**
             * put blocks on the main thread until the fetching thread takes the value, because a
             * SynchronousQueue holds nothing. If interrupted, the interrupt flag is restored and
             * the value is not delivered.
             */
            private void handOver(String value) {
                try {
                    queue.put(value);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
        }

        // Rethrows any throwable without declaring it, e.g. InterruptedException from take().
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
