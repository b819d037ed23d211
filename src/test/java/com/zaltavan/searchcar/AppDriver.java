/*
 * Test helpers that act on the app through AppHost and Robolectric. They launch and sign in, open
 * fragments in ContainerActivity, wait up to ten seconds for conditions or toasts, and read
 * started intents. cutOff and reconnect move a screen's view model onto a repository whose server
 * address refuses connections, and back again. call signs in over plain HTTP with a given openid
 * and sends one action with that session cookie.
 */
package com.zaltavan.searchcar;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zaltavan.searchcar.data.DemoRepository;
import com.zaltavan.searchcar.data.source.HttpDataSource;
import com.zaltavan.searchcar.data.source.LocalDataSource;
import com.zaltavan.searchcar.data.source.http.HttpDataSourceImpl;
import com.zaltavan.searchcar.data.source.http.service.DemoApiService;
import com.zaltavan.searchcar.data.source.local.LocalDataSourceImpl;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Scanner;
import java.util.concurrent.Callable;

import me.goldze.mvvmhabit.base.ContainerActivity;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import stubs.host.AppHost;

/**
 * Drives the app in tests as a user would, through the host stand-in and against the server
 * stand-in; other users' posts are made straight on the server.
 */
public final class AppDriver {

    private AppDriver() {
    }

    /** Signs in from the launcher screen and returns the main screen that follows. */
    public static Activity signIn() throws Exception {
        Activity login = AppHost.launch();
        // Clicking login_iv runs LoginActivity's sign-in, whose success opens MainActivity; next
        // waits for it with a 10000 ms limit.
        login.findViewById(R.id.login_iv).performClick();
        return AppHost.next(10000);
    }

    /** Opens a fragment in the container activity, as startContainerActivity does. */
    public static AppCompatActivity open(Class<? extends Fragment> fragment, Bundle args) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContainerActivity.class);
        // ContainerActivity is given the fragment's class name and, when present, its arguments.
        intent.putExtra(ContainerActivity.FRAGMENT, fragment.getCanonicalName());
        if (args != null) {
            intent.putExtra(ContainerActivity.BUNDLE, args);
        }
        return (AppCompatActivity) AppHost.start(intent);
    }

    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T fragment(Activity activity) {
        // The unchecked cast puts the type on the caller: the first fragment must be of the type
        // asked for.
        return (T) ((AppCompatActivity) activity).getSupportFragmentManager().getFragments().get(0);
    }

    public static boolean await(Callable<Boolean> condition) throws Exception {
        return AppHost.await(10000, condition);
    }

    /** Waits for a toast with this text. */
    public static boolean awaitToast(final String text) throws Exception {
        return await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Calling equals on text keeps this false, rather than failing, while no toast has
                // been shown yet.
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    public static Intent nextIntent() {
        // Each call takes the next intent Robolectric recorded for a started activity, so a second
        // call sees the one after it.
        return org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    public static void click(View view) {
        view.performClick();
    }

    /** The app's repository on a server address where nothing answers. */
    private static DemoRepository unreachable() throws Exception {
        // Port 1 on loopback normally has no listener, so requests fail to connect.
        DemoApiService api = new Retrofit.Builder().baseUrl("http://127.0.0.1:1/")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(DemoApiService.class);
        // The constructors are opened with setAccessible, so they need not be public.
        Constructor<HttpDataSourceImpl> http = HttpDataSourceImpl.class.getDeclaredConstructor(DemoApiService.class);
        http.setAccessible(true);
        Constructor<DemoRepository> repository = DemoRepository.class.getDeclaredConstructor(HttpDataSource.class, LocalDataSource.class);
        repository.setAccessible(true);
        return repository.newInstance(http.newInstance(api), LocalDataSourceImpl.getInstance());
    }

    /** Sends the requests of this screen's view model where nothing answers; returns the repository it had. */
    public static Object cutOff(Fragment fragment) throws Exception {
        Object viewModel = MineDriver.field(fragment, "viewModel");
        Object server = MineDriver.field(viewModel, "model");
        // Keep the returned repository, because reconnect needs it to undo the swap.
        MineDriver.setField(viewModel, "model", unreachable());
        return server;
    }

    /** Gives this screen's view model its repository back. */
    public static void reconnect(Fragment fragment, Object server) throws Exception {
        MineDriver.setField(MineDriver.field(fragment, "viewModel"), "model", server);
    }

    /**
     * Calls the server as the user of this openid (signed in first); params are name, value pairs.
     * Returns the answer's JSON.
     */
    public static JsonObject call(String openid, String action, String... params) throws Exception {
        String cookie = null;
        if (openid != null) {
            HttpURLConnection login = connect("login&openid=" + encode(openid));
            // Only the name=value part before the first ';' is sent back. The login body is still
            // read so that the exchange completes.
            cookie = login.getHeaderField("Set-Cookie").split(";")[0];
            read(login);
        }
        StringBuilder query = new StringBuilder(action);
        // params must come in pairs, since an odd count reaches past the end at params[i + 1].
        // Example: action list with pairs page, 1 and key, a b builds list&page=1&key=a+b; only
        // the values are encoded.
        for (int i = 0; i < params.length; i += 2) {
            query.append('&').append(params[i]).append('=').append(encode(params[i + 1]));
        }
        HttpURLConnection connection = connect(query.toString(), cookie);
        return new JsonParser().parse(read(connection)).getAsJsonObject();
    }

    private static HttpURLConnection connect(String query, String... cookie) throws Exception {
        URL url = new URL(AppHost.server().baseUrl() + "api.ashx?action=" + query);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        // The cookie argument is optional; null, as when no openid was given, sends no Cookie
        // header.
        if (cookie.length > 0 && cookie[0] != null) {
            connection.setRequestProperty("Cookie", cookie[0]);
        }
        return connection;
    }

    private static String read(HttpURLConnection connection) throws Exception {
        // HttpURLConnection throws here for an error status, so a failed call raises an exception
        // rather than returning a body.
        InputStream in = connection.getInputStream();
        try {
            // The \A delimiter makes the whole stream one token, and an empty body gives an empty
            // string.
            Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A");
            return scanner.hasNext() ? scanner.next() : "";
        } finally {
            in.close();
        }
    }

    private static String encode(String value) throws Exception {
        return URLEncoder.encode(value, "UTF-8");
    }
}
