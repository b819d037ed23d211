// Stand-in for MVVMHabit's ContainerActivity: shows the fragment named by the FRAGMENT extra in a
// FrameLayout, with the BUNDLE extra as its arguments (no bundle, no arguments).
package me.goldze.mvvmhabit.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.FrameLayout;

public class ContainerActivity extends AppCompatActivity {

    public static final String FRAGMENT = "fragment";
    public static final String BUNDLE = "bundle";
    private static final String CONTAINER_ID = "containerId";

    private int containerId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A restored fragment goes back into a container with the id it had.
        containerId = savedInstanceState != null
                ? savedInstanceState.getInt(CONTAINER_ID) : View.generateViewId();
        FrameLayout container = new FrameLayout(this);
        container.setId(containerId);
        setContentView(container);
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            Fragment fragment = Fragment.instantiate(this, intent.getStringExtra(FRAGMENT));
            Bundle args = intent.getBundleExtra(BUNDLE);
            if (args != null) {
                fragment.setArguments(args);
            }
            getSupportFragmentManager().beginTransaction()
                    .add(containerId, fragment)
                    .commit();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(CONTAINER_ID, containerId);
    }
}
