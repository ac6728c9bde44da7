// Stand-in for an outside library's schedulers, which no registry serves: hands on to RxJava 1.
package f.u;

import rx.Scheduler;
import rx.schedulers.Schedulers;

public class c_2 {

    /** The I/O scheduler. */
    public static Scheduler f() {
        return Schedulers.io();
    }
}
