package lib.music.core.util;

import android.graphics.BitmapFactory;
import android.widget.ImageView;

import netkit.core.lib.http.client.HttpClient;

import okhttp3.Response;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Fetches images over HTTP off the main thread and shows them.
 */
public class ImageLoader {
    private static final ImageLoader INSTANCE = new ImageLoader();

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    /**
     * A failed fetch leaves the view as it was.
     */
    public void loadImage(ImageView imageView, String url) {
        Observable.fromCallable(() -> {
                    try (Response response = HttpClient.getInstance().get(url)) {
                        return BitmapFactory.decodeStream(response.body().byteStream());
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(imageView::setImageBitmap, error -> { });
    }
}
