/* Stand-in for androidx viewbinding's ViewBinding interface, which ViewDataBinding 9.5.0 implements and no registry serves. */
package android.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
