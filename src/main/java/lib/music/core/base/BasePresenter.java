package lib.music.core.base;

/**
 * Holds the screen it serves until detach.
 */
public class BasePresenter<V> {
    public V view;

    public BasePresenter(V view) {
        this.view = view;
    }

    public void detach() {
        view = null;
    }
}
