// Stand-in for an outside library's reactive stream, which no registry serves: each call hands on to
// RxJava 1, so an e_2 is an rx.Observable and is subscribed to the usual way.
package f;

import f.p.o;

import rx.Observable;
import rx.Scheduler;

public class e_2<T> extends Observable<T> {

    protected e_2(Observable<T> source) {
        super(source::unsafeSubscribe);
    }

    /** A stream of the one value. */
    public static <T> e_2<T> K2(T value) {
        return new e_2<>(Observable.just(value));
    }

    /** Maps each value. */
    public <R> e_2<R> a3(o<? super T, ? extends R> func) {
        return new e_2<>(map(func));
    }

    /** Subscribes on the scheduler. */
    public e_2<T> u5(Scheduler scheduler) {
        return new e_2<>(subscribeOn(scheduler));
    }

    /** Observes on the scheduler. */
    public e_2<T> G3(Scheduler scheduler) {
        return new e_2<>(observeOn(scheduler));
    }

    /** Turns an error into a value. */
    public e_2<T> U3(o<? super Throwable, ? extends T> func) {
        return new e_2<>(onErrorReturn(func));
    }
}
