/*
 * Pulls four parts off a dialog binding and keeps them in final fields, casting each one to its
 * field type, so the constructor throws ClassCastException if the binding holds another type.
 */
package actionbutton;

import databinding.DialogSelectAlertTypeBinding;

import components.ConfigPart;
import components.HeaderPart;
import components.QuaternaryFunction;

public final class StateHolder {
    public final HeaderPart header;
    public final ConfigPart config;
    public final QuaternaryFunction content;
    public final ActionButtonState connection;

    public StateHolder(DialogSelectAlertTypeBinding binding) {
        this.header = (HeaderPart) binding.header;
        this.config = (ConfigPart) binding.config;
        this.content = (QuaternaryFunction) binding.content;
        this.connection = (ActionButtonState) binding.connection;
    }
}
