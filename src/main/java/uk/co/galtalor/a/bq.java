package uk.co.galtalor.a;

import java.lang.ref.WeakReference;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Thread that starts itself on construction and calls the owner's c() unless a() runs within the
 * timeout.
 */
class bq extends Thread {

    private WeakReference c;
    CountDownLatch a;
    private long d;

    volatile boolean b;

    public bq(bo callbackOwner, long timeoutMillis) {
        // Held weakly so this waiting thread does not keep the owner alive.
        this.c = new WeakReference(callbackOwner);
        this.d = timeoutMillis;

        a = new CountDownLatch(1);
        b = false;

        start();
    }

    private void c() {
        final bo callback = (bo)c.get();
        if (callback != null) {
            callback.c();
            b = true;
        }
    }

    public void a() {
        a.countDown();
    }

    public boolean b() {
        return b;
    }

    public void run() {
        try {
            // Both a timeout and an interrupt call c(). b becomes true only if the owner was still
            // reachable.
            if (!a.await(d, TimeUnit.MILLISECONDS)) {
                c();
            }
        } catch (InterruptedException e) {
            c();
        }
    }
}
