package app.net.api;

import java.lang.reflect.Type;
import java.util.Map;

import lib.android.net.data.ResultInfo;

import netkit.core.lib.http.model.ResponseParser;

import okhttp3.MediaType;

import rx.Observable;
import rx.functions.Func1;

public class RequestEngine<T> extends BaseEngine<T> {
    public static RequestEngine sInstance;
    public String baseUrl;

    /**
     * Each call returns a new engine, so a baseUrl set by one caller is not seen by another.
     */
    public static RequestEngine getInstance() {
        return new RequestEngine<>();
    }

    @Override
    public String getBaseUrl() {
        return baseUrl;
    }

    public Observable<ResultInfo<T>> requestObservableWithUrl(String url, Type type, Map<String, String> paramMap,
                                                              Map<String, String> headerMap, boolean getOrPost) {
        // The base request methods read getBaseUrl(), so baseUrl must be assigned before they run.
        baseUrl = url;
        return super.requestObservable(type, paramMap, headerMap, getOrPost);
    }

    public Observable<ResultInfo<T>> requestObservableWithUrlNoExtras(String url, Type type, Map<String, String> params, boolean getOrPost) {
        return requestObservableWithUrl(url, type, params, null, getOrPost);
    }

    public Observable<ResultInfo<T>> requestObservableWithUrlMinimal(String url, Type type, boolean getOrPost) {
        return requestObservableWithUrl(url, type, null, null, getOrPost);
    }

    /**
     * Resends, at most three times, while the result code is -100 and getOrPost is true.
     */
    public Observable<ResultInfo<T>> requestObservableForUrl(String url, Type type, Map<String, String> params, Map<String, String> headers, boolean getOrPost, boolean async, boolean gzip) {
        baseUrl = url;
        return super.requestObservableRetrying(type, params, headers, getOrPost, async, gzip);
    }

    public Observable<T> requestObservableForUrlFlags(String url, Type type, Map params, boolean getOrPost, boolean async, boolean gzip) {
        return requestObservableForUrl(url, type, params, null, getOrPost, async, gzip)
                .map(new Func1<ResultInfo<T>, T>() {
                    @Override
                    public T call(ResultInfo<T> result) {
                        return result == null ? null : result.getData();
                    }
                });
    }

    public Observable<String> postJsonForUrl(String url, Map<String, String> headers, String json) {
        return postForUrl(url, headers, MediaType.parse("application/json; charset=utf-8"), json);
    }

    /**
     * headers is passed as the params argument of postStringObservable.
     */
    public Observable<String> postForUrl(String url, Map<String, String> headers, MediaType type, String body) {
        baseUrl = url;
        return super.postStringObservable(headers, type, body);
    }

    public Observable<String> postRawForUrl(String url, MediaType type, String body) {
        return postForUrl(url, null, type, body);
    }

    public Observable<T> requestParsedForUrl(String url, Type type, ResponseParser parser, Map<String, String> params,
                                             Map<String, String> headerMap, boolean getOrPost) {
        baseUrl = url;
        return super.requestParsedObservable(type, parser, params, headerMap, getOrPost);
    }

    public Observable<T> requestParsedForUrlSimple(String url, Type type, ResponseParser parser, Map<String, String> params, boolean getOrPost) {
        return requestParsedForUrl(url, type, parser, params, null, getOrPost);
    }

    public Observable<String> postJsonBodyForUrl(String url, String json) {
        return postForUrl(url, null, MediaType.parse("application/json; charset=utf-8"), json);
    }
}
