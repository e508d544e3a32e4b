/*
 * Holds one app-wide observable Boolean flag, set to false when the class loads.
 */
package app.garreTia;

import androidx.lifecycle.MutableLiveData;

public abstract class ObservableFlags {
    public static final MutableLiveData enabled;

    static {
        Boolean valueOf = Boolean.FALSE;
        enabled = new MutableLiveData(valueOf);
    }
}
