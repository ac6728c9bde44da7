// Stand-in for an outside library's function type, which no registry serves: an RxJava 1 Func1.
package f.p;

import rx.functions.Func1;

public interface o<T, R> extends Func1<T, R> {
}
