/*
 * Builds, on first use, the single Retrofit from which create makes service interfaces. Its OkHttp
 * client uses MemoryCookieJar, so the cookie set by the sign-in answer goes out with every later
 * request to that host. Gson turns response bodies into objects, and the RxJava2 adapter lets
 * service methods return observables.
 */
package com.zaltavan.searchcar.utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One Retrofit for the whole app. The server keeps the signed-in user in a session cookie, so the
 * OkHttp client keeps the cookies it is given (in memory, per host) and sends them back.
 */
public class RetrofitClient {

    //超时时间
    private static final int DEFAULT_TIMEOUT = 20;
    //服务端根路径，可用系统属性 searchcar.baseUrl 替换（必须以 / 结尾）
    private static final String DEFAULT_BASE_URL = "http://api.portal.example/";

    private static volatile RetrofitClient INSTANCE;

    private Retrofit retrofit;

    public static RetrofitClient getInstance() {
        // Double-checked locking: the volatile field lets the unlocked check see only a fully
        // built instance, and the second check under the lock stops two threads from each building
        // one.
        if (INSTANCE == null) {
            synchronized (RetrofitClient.class) {
                if (INSTANCE == null) {
                    INSTANCE = new RetrofitClient();
                }
            }
        }
        return INSTANCE;
    }

    private RetrofitClient() {
        // A system property set before the first getInstance call overrides the default base URL.
        String baseUrl = System.getProperty("searchcar.baseUrl", DEFAULT_BASE_URL);

        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .cookieJar(new MemoryCookieJar())
                .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .build();

        retrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(baseUrl)
                .build();
    }

    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }

    /**
     * Cookies kept in memory by host. A cookie replaces the kept one of the same name; an expired
     * one only removes it.
     */
    private static class MemoryCookieJar implements CookieJar {

        /**
         * Keyed by host only, so cookie domain and path are not checked.
         */
        private final Map<String, List<Cookie>> cookieStore = new HashMap<>();

        @Override
        public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
            List<Cookie> kept = cookieStore.get(url.host());
            if (kept == null) {
                kept = new ArrayList<>();
                cookieStore.put(url.host(), kept);
            }
            for (Cookie cookie : cookies) {
                // Every kept cookie with the same name is dropped first, whether or not the new
                // one is then kept.
                Iterator<Cookie> iterator = kept.iterator();
                while (iterator.hasNext()) {
                    if (iterator.next().name().equals(cookie.name())) {
                        iterator.remove();
                    }
                }
                // OkHttp gives a cookie without an expiry a far-future expiresAt, so session
                // cookies stay. A cookie that has already expired, as sent to clear one, is only
                // removed.
                if (cookie.expiresAt() > System.currentTimeMillis()) {
                    kept.add(cookie);
                }
            }
        }

        @Override
        public synchronized List<Cookie> loadForRequest(HttpUrl url) {
            List<Cookie> kept = cookieStore.get(url.host());
            if (kept == null) {
                return new ArrayList<>();
            }
            // This is a copy, so a later save can't change the list handed to a request in flight;
            // methods are synchronized because OkHttp calls them from its own threads.
            return new ArrayList<>(kept);
        }
    }
}
