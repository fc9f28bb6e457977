package unnamed;

import com.zalberia.app.data.model.DevicesResponse;

import java.io.IOException;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import retrofit2.Response;

/** The backend's device list: load() reads it off the main thread and keeps the outcome in state. */
public final class DeviceRepository {
    public final MutableStateFlow<DevicesState> state = StateFlowKt.MutableStateFlow(DevicesState.LOADING);

    /** Suspends while the list is read on the IO dispatcher; gives the new state. */
    public Object load(CoroutineContinuation continuation) {
        return BuildersKt.withContext(Dispatchers.getIO(), (scope, c) -> read(), continuation);
    }

    private DevicesState read() {
        DevicesState result;
        try {
            Response<DevicesResponse> response = Network.api.devices().execute();
            DevicesResponse body = response.body();
            result = response.isSuccessful() && body != null ? new DevicesLoaded(body.getDevices()) : new DevicesError("HTTP " + response.code());
        } catch (IOException | RuntimeException e) {
            result = new DevicesError(String.valueOf(e.getMessage()));
        }
        state.setValue(result);
        return result;
    }
}
