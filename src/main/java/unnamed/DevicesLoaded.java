/*
 * Holds the device list of a device load that ended successfully.
 */
package unnamed;

import com.zalberia.app.data.model.Device;

import java.util.List;

public final class DevicesLoaded extends DevicesState {
    public final List<Device> devices;

    public DevicesLoaded(List<Device> devices) {
        this.devices = devices;
    }
}
