/*
 * Stand-in for the ViewBinding library's ViewBinding interface (implemented by the served
 * databinding ViewDataBinding): a binding's root view.
 */
package android.viewbinding;

import android.view.View;

public interface ViewBinding {

    View getRoot();
}
