package uk.co.galtalor.a;

import java.lang.ref.WeakReference;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Thread that starts itself on construction and calls the owner's onTimeout() unless done() runs
 * within the timeout.
 */
class TimeoutThread extends Thread {

    private WeakReference owner;
    CountDownLatch doneSignal;
    private long timeoutMillis;

    volatile boolean timedOut;

    public TimeoutThread(TimeoutOwner callbackOwner, long timeoutMillis) {
        // Held weakly so this waiting thread does not keep the owner alive.
        this.owner = new WeakReference(callbackOwner);
        this.timeoutMillis = timeoutMillis;

        doneSignal = new CountDownLatch(1);
        timedOut = false;

        start();
    }

    private void timeOut() {
        final TimeoutOwner callback = (TimeoutOwner)owner.get();
        if (callback != null) {
            callback.onTimeout();
            timedOut = true;
        }
    }

    public void done() {
        doneSignal.countDown();
    }

    public boolean hasTimedOut() {
        return timedOut;
    }

    public void run() {
        try {
            // Both a timeout and an interrupt call timeOut(). timedOut becomes true only if the owner was
            // still reachable.
            if (!doneSignal.await(timeoutMillis, TimeUnit.MILLISECONDS)) {
                timeOut();
            }
        } catch (InterruptedException e) {
            timeOut();
        }
    }
}
