/*
 * Drives device selection in one of two modes, fixed by which constructor is used. Mode 1, with a
 * null token, reads the loaded device list and publishes it. It then routes to the dashboard when
 * the saved device id is still listed, or when exactly one device exists, saving that device
 * first. Otherwise it routes to the devices screen. Mode 0 launches two coroutines in its scope:
 * one over the repository, navigator and state callback, and one over the repository and
 * selection. Both modes run through invoke, which builds a fresh copy with create and calls
 * invokeSuspend on it.
 */
package unnamed;

import android.content.SharedPreferences;

import com.zalberia.app.data.model.Device;

import java.util.Iterator;
import java.util.List;

public final class DeviceSelectionCoroutine extends SuspendLambdaBase implements TwoArgFunction {
    /**
     * In mode 1 this is the token. In mode 0, create sets it to the scope the work is launched in.
     */
    public Object state;
    /**
     * 1 for the token and preference path, 0 for the repository path; every override switches on
     * it.
     */
    public final int mode;
    public final Object repository;
    public final Object navigator;
    public final Object deviceState;
    public final Object selectedDevices;

    public DeviceSelectionCoroutine(String token, PreferenceStore preferenceStore, RouteNavigator routeNavigator, MutableValue devicesState, MutableValue devices, CoroutineContinuation completion) {
        super(2, completion);
        this.mode = 1;
        this.state = token;
        this.repository = preferenceStore;
        this.navigator = routeNavigator;
        this.deviceState = devicesState;
        this.selectedDevices = devices;
    }

    public DeviceSelectionCoroutine(DeviceRepository repository, ScreenNavigator appNavigator, StateCallback deviceState, DeviceSelection selectedDevices, CoroutineContinuation completion) {
        super(2, completion);
        this.mode = 0;
        this.repository = repository;
        this.navigator = appNavigator;
        this.deviceState = deviceState;
        this.selectedDevices = selectedDevices;
    }

    /**
     * Each call builds a new instance with the same collaborators. Mode 1 keeps the token as state
     * and ignores value. Mode 0 stores value, the launch scope, as state.
     */
    @Override
    public final CoroutineContinuation create(Object value, CoroutineContinuation completion) {
        switch (this.mode) {
            case 1:
                return new DeviceSelectionCoroutine((String) this.state, (PreferenceStore) this.repository, (RouteNavigator) this.navigator, (MutableValue) this.deviceState, (MutableValue) this.selectedDevices, completion);

            default:
                DeviceSelectionCoroutine deviceSelectionCoroutine = new DeviceSelectionCoroutine((DeviceRepository) this.repository, (ScreenNavigator) this.navigator, (StateCallback) this.deviceState, (DeviceSelection) this.selectedDevices, completion);
                deviceSelectionCoroutine.state = value;
                return deviceSelectionCoroutine;
        }
    }

    /**
     * Runs a fresh copy from create, not this instance. Mode 1 drops the result and returns Unit.
     * Mode 0 returns what invokeSuspend yields, which is the second launch's result.
     */
    @Override
    public final Object invoke(Object scope, Object continuation) {
        switch (this.mode) {
            case 1:
                ((DeviceSelectionCoroutine) create((TaskScope) scope, (CoroutineContinuation) continuation)).invokeSuspend(UnitValue.INSTANCE);
                return UnitValue.INSTANCE;
            default:
                return ((DeviceSelectionCoroutine) create((TaskScope) scope, (CoroutineContinuation) continuation)).invokeSuspend(UnitValue.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.mode) {
            case 1: {
                RouteNavigator appNavigator = (RouteNavigator) this.navigator;
                PreferenceStore preferenceStore = (PreferenceStore) this.repository;
                // A failed result is rethrown before any reads or navigation.
                ResultChecks.throwOnFailure(result);
                // A non-null token skips all of the selection below and just returns Unit.
                if ((String) this.state == null) {
                    DevicesState state = (DevicesState) ((MutableValue) this.deviceState).getValue();
                    // Any state other than DevicesLoaded leaves the selection and navigation
                    // untouched.
                    if (state instanceof DevicesLoaded) {
                        List devices = ((DevicesLoaded) state).devices;
                        ((MutableValue) this.selectedDevices).setValue(devices);
                        SharedPreferences preferences = preferenceStore.prefs;
                        SharedPreferences defaultPreferences = preferenceStore.prefs;
                        // device_id is the key written below when a single device is picked
                        // automatically. It is null when nothing was saved.
                        String string = preferences.getString("device_id", null);
                        // A previously saved device that is still listed goes straight to the dashboard.
                        if (string != null && !devices.isEmpty()) {
                            Iterator iterator = devices.iterator();
                            while (iterator.hasNext()) {
                                if (CommonUtils.areEqual(((Device) iterator.next()).getId(), string)) {
                                    OptionsBlock options = new OptionsBlock(8);
                                    RouteNavigator.navigate(appNavigator, "dashboard", NavOptionsFactory.build(options), 4);
                                    return UnitValue.INSTANCE;
                                }
                            }
                        }
                        // Reached when no saved id matches. With exactly one device, its id and
                        // name are saved and the dashboard opens. Zero or several devices go to
                        // the devices screen, so an empty list with a stale saved id ends on
                        // devices.
                        if (devices.size() == 1) {
                            Device device = (Device) ListUtils.first(devices);
                            String str2 = device.getId();
                            // apply updates the in-memory preferences at once and writes to disk
                            // in the background, so later reads in this process see both keys.
                            defaultPreferences.edit().putString("device_id", str2).apply();
                            str2 = device.getName();
                            defaultPreferences.edit().putString("device_name", str2).apply();
                            OptionsBlock options = new OptionsBlock(9);
                            RouteNavigator.navigate(appNavigator, "dashboard", NavOptionsFactory.build(options), 4);
                        } else {
                            OptionsBlock options = new OptionsBlock(10);
                            RouteNavigator.navigate(appNavigator, "devices", NavOptionsFactory.build(options), 4);
                        }
                    }
                }
                return UnitValue.INSTANCE;
            }

            default: {
                ResultChecks.throwOnFailure(result);
                TaskScope scope = (TaskScope) this.state;
                DeviceRepository repository = (DeviceRepository) this.repository;
                // Both launches go into the same scope. This method returns the second launch's
                // result.
                CoroutineLauncher.launch(scope, null, null, new RepositoryStateBlock(repository, (ScreenNavigator) this.navigator, (StateCallback) this.deviceState, null, 1), 3);
                return CoroutineLauncher.launch(scope, null, null, new RepositorySelectionBlock(repository, (DeviceSelection) this.selectedDevices, null, 7), 3);
            }
        }
    }
}
