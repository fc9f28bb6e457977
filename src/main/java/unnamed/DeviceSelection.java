package unnamed;

import com.zalberia.app.data.model.Device;

import java.util.List;

/** Receives every device list the repository loads. */
public interface DeviceSelection {
    void onDevices(List<Device> devices);
}
