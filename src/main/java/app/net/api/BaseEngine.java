package app.net.api;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import lib.android.net.data.ResultInfo;

import netkit.core.lib.http.client.HttpClient;
import netkit.core.lib.http.init.HttpInitializer;
import netkit.core.lib.http.model.HttpResponse;
import netkit.core.lib.http.model.ResponseParser;
import netkit.core.lib.util.AppEnvironment;
import netkit.core.lib.util.Logger;

import okhttp3.MediaType;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Base for the request engines. The target URL is whatever getBaseUrl() returns when a request
 * method runs. Transport and HTTP failures come back as a ResultInfo with a code and a message,
 * not as an exception.
 */
public abstract class BaseEngine<T> {
    public static final String TAG = "BaseEngine";
    private static final int MAX_RETRIES = 3;

    private ResultInfo<T> doRequest(Type target, Map<String, String> params, Map<String, String> headerMap, boolean getOrPost) {
        // Common parameters are set up from NetUtils on first use, before any request is sent.
        if (AppEnvironment.commonParams == null) {
            HttpInitializer.init(NetUtils.getInstance().getRequestParams());
        }

        ResultInfo<T> result;
        String url = getBaseUrl();
        try {
            // The request is sent before the upload-log check. Log uploads therefore still reach
            // the server, but both their response and any exception are reported as code 1, with
            // no parsing.
            HttpResponse response = HttpClient.getInstance().request(url, params, headerMap, getOrPost);

            // 不记录上报logs的请求详细
            if (url.equals(ApiUrls.getInstance().getUploadLogsUrl())) {
                ResultInfo<T> ur = new ResultInfo<>();
                ur.setCode(1);
                return ur;
            }

            int code = response.code;
            result = new ResultInfo<>();
            String body = response.raw.message();
            // Only status 200 is parsed. Any other status becomes the result code. Its description
            // is the raw message, or the body when the raw message is empty.
            if (200 == code) {
                result = parseResult(response.body, target, url);
            } else {
                String error = TextUtils.isEmpty(body) ? response.body : body;
                result.setCode(code);
                result.setMessage("失败,错误码：" + response.code + ",描述:" + error);
                onRequestError(response.code, error, url);
            }
        } catch (Exception e) {
            // 不记录上报logs的请求详细
            if (url.equals(ApiUrls.getInstance().getUploadLogsUrl())) {
                ResultInfo<T> ur = new ResultInfo<>();
                ur.setCode(1);
                return ur;
            }

            Logger.e("get:" + e, 3);
            result = new ResultInfo<T>();
            result = buildErrorResult(result, e, url);
        }
        return result;
    }

    private ResultInfo<T> parseResult(String response, Type target, String url) {

        ResultInfo<T> result;
        try {
            // With no target type, T is erased at runtime. Gson then fills data with its default
            // types, such as maps and lists, not with T.
            if (target != null) {
                result = new Gson().fromJson(response, target);
            } else {
                result = new Gson().fromJson(response, new TypeToken<ResultInfo<T>>() {
                }.getType());
            }
        } catch (RuntimeException e) {
            // Malformed JSON gives a ResultInfo that has only the format-error message set.
            e.printStackTrace();
            Logger.e("URL:" + url + "\n" + "JSON:" + response, 4);
            result = new ResultInfo<>();
            result.setMessage("数据格式有误");
        }
        return result;
    }

    /**
     * Every exception maps to code 3. When no network is available, the exception message gets a
     * no-connection prefix.
     */
    private ResultInfo<T> buildErrorResult(ResultInfo<T> result, Exception e, String url) {
        if (!NetUtils.getInstance().isNetworkAvailable()) {
            result.setMessage("无网络连接," + e.getMessage());
            result.setCode(3);
        } else {
            result.setMessage(e.getMessage());
            result.setCode(3);
        }
        return result;
    }

    private ResultInfo<T> doPostRequest(Type target, Map<String, String> params, Map<String, String> headerMap,
                                boolean getOrPost, boolean async, boolean gzip, int retriesLeft) {
        // Null params become an empty map, and the retry call below passes that same map on.
        if (params == null) {
            params = new HashMap<String, String>();
        }

        ResultInfo<T> result;
        if (AppEnvironment.commonParams == null) {
            HttpInitializer.init(NetUtils.getInstance().getRequestParams());
        }
        String url = getBaseUrl();
        try {
            HttpResponse response = HttpClient.getInstance().postForm(url, params, headerMap, getOrPost, async, gzip);

            // 不记录上报logs的请求详细
            if (url.equals(ApiUrls.getInstance().getUploadLogsUrl())) {
                ResultInfo<T> ur = new ResultInfo<>();
                ur.setCode(1);
                return ur;
            }

            int code = response.code;
            String body = response.raw.message();
            if (200 == code) {
                result = parseResult(response.body, target, url);
            } else {
                result = new ResultInfo<>();
                body = TextUtils.isEmpty(body) ? response.body : body;
                result.setMessage("失败,错误码：" + response.code + ",描述:" + body);
                result.setCode(code);
                onRequestError(code, body, url);
            }
            // A retry happens only when getOrPost is set and the result code is -100. It resends
            // with identical arguments, at most MAX_RETRIES times.
            if (getOrPost && retriesLeft > 0 && shouldRetry(result, response.body)) {
                return doPostRequest(target, params, headerMap, getOrPost, async, gzip, retriesLeft - 1);
            }
        } catch (Exception e) {
            result = new ResultInfo<>();

            // 不记录上报logs的请求详细
            if (url.equals(ApiUrls.getInstance().getUploadLogsUrl())) {
                ResultInfo<T> ur = new ResultInfo<>();
                ur.setCode(1);
                return ur;
            }

            Logger.e(url + "post:" + e, 3);
            result = buildErrorResult(result, e, url);
        }
        return result;
    }

    private boolean shouldRetry(ResultInfo<T> result, String body) {
        return result != null && result.getCode() == -100;
    }

    /**
     * Uses doRequest, which never retries. Its Throwable callback logs and returns null, so
     * callers can receive a null ResultInfo.
     */
    public Observable<ResultInfo<T>> requestObservable(final Type type, final Map<String, String> params, final Map<String, String> headerMap,
                                                       final boolean getOrPost) {
        return Observable.just("")
                .map(new Func1<Object, ResultInfo<T>>() {
                    @Override
                    public ResultInfo<T> call(Object o) {
                        return doRequest(type, params, headerMap, getOrPost);
                    }
                }).subscribeOn(Schedulers.io())
                .onErrorReturn(new Func1<Throwable, ResultInfo<T>>() {
                    @Override
                    public ResultInfo<T> call(Throwable throwable) {
                        Logger.d(throwable.getMessage());
                        return null;
                    }
                });
    }

    public Observable<ResultInfo<T>> requestObservableWithMap(Type type, Map<String, String> params, boolean getOrPost) {
        return requestObservable(type, params, null, getOrPost);
    }

    public Observable<ResultInfo<T>> requestObservableSimple(Type type, boolean getOrPost) {
        return requestObservableWithMap(type, null, getOrPost);
    }

    public Observable<String> postJsonObservable(String json) {
        return postStringObservable(null, MediaType.parse("application/json; charset=utf-8"), json);
    }

    /**
     * The retrying variant. It goes through doPostRequest and postForm, unlike requestObservable.
     */
    public Observable<ResultInfo<T>> requestObservableRetrying(final Type type, final Map<String, String> params, final Map<String, String> headerMap,
                                                               final boolean getOrPost, final boolean async, final boolean gzip) {
        return Observable.just("")
                .map(new Func1<Object, ResultInfo<T>>() {
                    @Override
                    public ResultInfo<T> call(Object o) {
                        return doPostRequest(type, params, headerMap, getOrPost, async, gzip, MAX_RETRIES);
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(new Func1<Throwable, ResultInfo<T>>() {
                    @Override
                    public ResultInfo<T> call(Throwable throwable) {
                        Logger.d(throwable.getMessage());
                        return null;
                    }
                });
    }

    public Observable<ResultInfo<T>> requestObservableRetryingSimple(Type type, Map<String, String> params, boolean getOrPost, boolean async, boolean gzip) {
        return requestObservableRetrying(type, params, null, getOrPost, async, gzip);
    }

    public Observable<String> postObservable(Map<String, String> params, String json) {
        return postStringObservable(params, MediaType.parse("application/json; charset=utf-8"), json);
    }

    public Observable<String> postStringObservable(final Map<String, String> params, final MediaType type, final String body) {
        return Observable.just("")
                .map(new Func1<Object, String>() {
                    @Override
                    public String call(Object o) {
                        // This yields an empty string on an exception or a null response. Null
                        // comes only from the Throwable callback.
                        String responseBody = "";
                        try {
                            HttpResponse response = HttpClient.getInstance().postBody(getBaseUrl(), params, type, body);
                            if (response != null) {
                                responseBody = response.body;
                            }
                        } catch (Exception e) {
                            Logger.e("post:" + e, 3);
                        }
                        return responseBody;
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(new Func1<Throwable, String>() {
                    @Override
                    public String call(Throwable throwable) {
                        Logger.d(throwable.getMessage());
                        return null;
                    }
                });
    }

    public Observable<String> postRawObservable(MediaType type, String body) {
        return postStringObservable(null, type, body);
    }

    public Observable<T> requestParsedObservable(final Type type, final ResponseParser parser, final Map<String, String> params,
                                                final Map<String, String> headerMap, final boolean getOrPost) {
        return Observable.just("")
                .map(new Func1<String, T>() {
                    @Override
                    public T call(String s) {
                        return requestAndParse(type, parser, params, headerMap, getOrPost);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(new Func1<Throwable, T>() {
                    @Override
                    public T call(Throwable throwable) {
                        Logger.d(throwable.getMessage());
                        return null;
                    }
                });
    }

    public Observable<T> requestParsedObservableSimple(Type type, ResponseParser parser, Map<String, String> params, boolean getOrPost) {
        return requestParsedObservable(type, parser, params, null, getOrPost);
    }

    /**
     * Any failure, including a null response or bad JSON, yields null. There is no status check
     * here: the body is parsed whatever the HTTP code.
     */
    public T requestAndParse(Type type, ResponseParser parser, Map<String, String> params,
                             Map<String, String> headerMap, boolean getOrPost) {
        Map<String, String> requestParams = params;
        if (requestParams == null) {
            requestParams = new HashMap<String, String>();
        }

        T data = null;
        try {
            HttpResponse response = HttpClient.getInstance().requestWithParser(getBaseUrl(), parser, requestParams, headerMap, getOrPost);
            data = new Gson().fromJson(response.body, type);
        } catch (Exception e) {
            // failures yield null
        }
        return data;
    }

    public abstract String getBaseUrl();

    private void onRequestError(int code, String error, String url) {

    }


}
