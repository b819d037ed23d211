/*
 * Stand-in for the ViewBinding library's ViewBinding interface (implemented by the served
 * databinding ViewDataBinding).
 */
package android.viewbinding;

/**
 * This stub declares no getRoot(), unlike the library's ViewBinding.
 */
public interface ViewBinding {
}
