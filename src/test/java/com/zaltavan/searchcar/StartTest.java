/*
 * Checks the start and the main screen's tabs without using the server's data. Launching shows the
 * data-bound login screen. The three bottom tabs each swap the fragment shown in the main screen's
 * frame, checked after every tap by assertShown.
 */
package com.zaltavan.searchcar;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zaltavan.searchcar.app.AppApplication;
import com.zaltavan.searchcar.ui.carsource.CarSourceListFragment;
import com.zaltavan.searchcar.ui.login.LoginActivity;
import com.zaltavan.searchcar.ui.main.MainActivity;
import com.zaltavan.searchcar.ui.mine.MineFragment;
import com.zaltavan.searchcar.ui.searchcar.SearchCarFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.host.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Sign-in and the main screen as far as they go without the server: the start and the main screen's tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherShowsSignInScreen() throws Exception {
        Activity activity = AppHost.launch();
        assertTrue(RuntimeEnvironment.getApplication() instanceof AppApplication);
        assertTrue(activity instanceof LoginActivity);
        assertTrue(activity.findViewById(R.id.login_iv).isShown());
        // The login layout must be inflated through data binding, so its root has a binding.
        assertNotNull(DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)));
    }

    @Test
    public void tabsSwitchBetweenTheThreeScreens() throws Exception {
        // Starts the server and sets the base URL before MainActivity is built directly, without
        // going through launch.
        AppHost.server();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup tabs = activity.findViewById(R.id.tabView);
        // Exactly three tabs, the first being "找车".
        assertEquals(3, tabs.getChildCount());
        assertEquals("找车", ((TextView) tabs.getChildAt(0)).getText().toString());
        assertShown(activity, SearchCarFragment.class);
        tabs.getChildAt(1).performClick();
        assertShown(activity, CarSourceListFragment.class);
        tabs.getChildAt(2).performClick();
        assertShown(activity, MineFragment.class);
        tabs.getChildAt(0).performClick();
        assertShown(activity, SearchCarFragment.class);
    }

    /**
     * Idles 100 ms so that the tab's fragment transaction can run. It then takes the last visible
     * fragment and checks its class, its binding and that its view sits in framentFL.
     */
    private static void assertShown(MainActivity activity, Class<? extends Fragment> type) throws Exception {
        AppHost.idle(100);
        Fragment shown = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                shown = fragment;
            }
        }
        assertNotNull(shown);
        assertEquals(type, shown.getClass());
        assertNotNull(DataBindingUtil.getBinding(shown.getView()));
        assertTrue(((ViewGroup) activity.findViewById(R.id.framentFL)).indexOfChild(shown.getView()) >= 0);
    }
}
