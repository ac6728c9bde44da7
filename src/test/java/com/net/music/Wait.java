/*
 * until polls a condition while idling the main looper, and first builds on until to return the
 * first item an rx Observable emits.
 */
package com.net.music;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import rx.Observable;
import rx.observers.TestSubscriber;

/**
 * Runs the main looper while background work finishes, as the app's main thread would.
 */
public class Wait {

    public static void until(BooleanSupplier done) throws InterruptedException {
        // Gives up after 1000 rounds of about 10 ms each, roughly ten seconds, without failing, so
        // callers must check the outcome themselves.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // One last idle runs any tasks posted by work that finished during the final round.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static <T> T first(Observable<T> observable) throws InterruptedException {
        TestSubscriber<T> subscriber = new TestSubscriber<>();
        observable.subscribe(subscriber);
        until(() -> subscriber.getCompletions() > 0 || !subscriber.getOnErrorEvents().isEmpty());
        subscriber.assertNoErrors();
        // An error fails at assertNoErrors; a completion with no items throws here at get(0).
        return subscriber.getOnNextEvents().get(0);
    }
}
