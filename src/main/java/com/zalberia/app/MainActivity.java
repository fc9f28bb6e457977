/*
 * Hosts the app's Compose screen. The constructor registers a launcher used for the notification
 * permission and creates a screen-on receiver. onCreate draws the window edge to edge, requests
 * POST_NOTIFICATIONS where needed, takes a zalberia-scheme deep link from the launching intent and
 * installs the Compose content with it. The receiver is registered in onStart and unregistered in
 * onStop, so it is live only while the activity is started, and onDestroy stops ZalbeRiaService.
 */
package com.zalberia.app;

import android.Manifest;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import java.util.LinkedHashMap;

import unnamed.ActivityResultLauncher;
import unnamed.ActivityResultRegistry;
import unnamed.AppContent;
import unnamed.Checks;
import unnamed.ComponentActivity;
import unnamed.ComposeLambda;
import unnamed.ComposeView;
import unnamed.DisplayUtils;
import unnamed.EdgeToEdgeApi28;
import unnamed.EdgeToEdgeApi29;
import unnamed.EdgeToEdgeApi30;
import unnamed.EdgeToEdgeDefaults;
import unnamed.EdgeToEdgeImpl;
import unnamed.LauncherState;
import unnamed.LayoutDefaults;
import unnamed.LifecycleContainer;
import unnamed.LifecycleRegistry;
import unnamed.LifecycleState;
import unnamed.NightModeDetector;
import unnamed.ObserverWrapper;
import unnamed.ResultCallback;
import unnamed.ResultContract;
import unnamed.ScreenOnReceiver;
import unnamed.SystemBarStyle;
import unnamed.ViewTreeLifecycle;
import unnamed.ViewTreeSavedState;

public final class MainActivity extends ComponentActivity {

    public static final int stable;
    public final ActivityResultLauncher permissionLauncher;
    public final ScreenOnReceiver screenOnReceiver;
    public LauncherState launcherState;

    static {
        stable = 0;
    }

    /**
     * Registration runs in the constructor because the registry refuses it once the lifecycle has
     * reached STARTED. Each registration takes a fresh key from the counter, e.g. activity_rq#0,
     * then activity_rq#1.
     */
    public MainActivity() {
        ResultContract contract = new ResultContract(0);
        ResultCallback callback = new ResultCallback(25);
        ActivityResultRegistry registry = this.activityResultRegistry;
        registry.getClass();
        String key = "activity_rq#" + requestCounter.getAndIncrement();
        LinkedHashMap keyToInfo = registry.keyToInfo;
        LifecycleRegistry lifecycle = this.lifecycleRegistry;
        LifecycleState currentState = lifecycle.state;
        // STARTED or any later state aborts registration with IllegalStateException, before
        // anything is stored under the key.
        if (currentState.compareTo(LifecycleState.STARTED) >= 0) {
            throw new IllegalStateException(
                "LifecycleOwner " + this + " is attempting to register while current state is "
                + lifecycle.state + ". LifecycleOwners must call register before they are STARTED."
            );
        } else {
            registry.registerKey(key);
            // A container already stored under this key is reused; otherwise a new one is bound to
            // the activity's lifecycle. The wrapper is observed by that lifecycle and also kept in
            // the container's pending list, and the container is then written back under the key.
            LifecycleContainer container = (LifecycleContainer) keyToInfo.get(key);
            if (container == null) {
                container = new LifecycleContainer(lifecycle);
            }
            ObserverWrapper wrapper = new ObserverWrapper(registry, key, callback, contract);
            container.lifecycle.addObserver(wrapper);
            container.pending.add(wrapper);
            keyToInfo.put(key, container);
            // The launcher is built from the same registry, key and contract that the observer
            // wrapper above was registered with.
            this.permissionLauncher = new ActivityResultLauncher(registry, key, contract, 0);
            this.screenOnReceiver = new ScreenOnReceiver(this, 1);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NightModeDetector nightMode = NightModeDetector.DEFAULT;
        // The status bar scrim is transparent in both light and dark mode, while the navigation
        // bar uses the default light and dark scrims; both styles share one night-mode detector.
        SystemBarStyle statusBarStyle = new SystemBarStyle(Color.TRANSPARENT, Color.TRANSPARENT, nightMode);
        int lightScrim = EdgeToEdgeDefaults.LIGHT_SCRIM;
        int darkScrim = EdgeToEdgeDefaults.DARK_SCRIM;
        SystemBarStyle navigationBarStyle = new SystemBarStyle(lightScrim, darkScrim, nightMode);

        View decorView = this.getWindow().getDecorView();
        decorView.getClass();
        Resources res = decorView.getResources();
        res.getClass();
        // The detector is applied to the decor view's resources separately for each bar, and the
        // two results are passed to enable as the dark flags.
        boolean statusBarIsDark = ((Boolean) nightMode.invoke(res)).booleanValue();
        Resources res2 = decorView.getResources();
        res2.getClass();
        boolean navigationBarIsDark = ((Boolean) nightMode.invoke(res2)).booleanValue();

        EdgeToEdgeImpl edgeToEdge;
        // Picks the most specific implementation for the running SDK: 30 and up, then 29, then 28,
        // else the base class. For example, an SDK 29 device gets EdgeToEdgeApi29.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            edgeToEdge = new EdgeToEdgeApi30();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            edgeToEdge = new EdgeToEdgeApi29();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            edgeToEdge = new EdgeToEdgeApi28();
        } else {
            edgeToEdge = new EdgeToEdgeImpl();
        }
        Window window = this.getWindow();
        window.getClass();
        edgeToEdge.enable(statusBarStyle, navigationBarStyle, window, decorView, statusBarIsDark, navigationBarIsDark);
        Window window2 = this.getWindow();
        window2.getClass();
        edgeToEdge.configureWindow(window2);

        // Applies only on SDK 33 (TIRAMISU) and above, where POST_NOTIFICATIONS is a runtime
        // permission, and only while it is not yet granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                && this.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            this.permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
        }

        Intent intent = this.getIntent();
        String deepLinkUrl = null;
        if (intent != null) {
            Uri data = intent.getData();
            if (data != null) {
                String scheme = data.getScheme();
                // Only URIs with the "zalberia" scheme, in any case, are passed on; any other
                // data leaves deepLinkUrl null.
                if (!Checks.equalsIgnoreCase(scheme, "zalberia")) {
                    data = null;
                }
                if (data != null) {
                    deepLinkUrl = data.toString();
                }
            }
        }

        // The deep link, which may be null, is handed to the screen content together with this
        // activity.
        AppContent screenContent = new AppContent(deepLinkUrl, this, 0);
        ComposeLambda composeLambda = new ComposeLambda(37399202, screenContent, true);

        ViewGroup.LayoutParams layoutParams = LayoutDefaults.MATCH_PARENT;
        View decorView4 = this.getWindow().getDecorView();
        // Checks the first child of the content frame. If a ComposeView is already there, only its
        // content is replaced, so a second view is not added.
        View rootView = ((ViewGroup) decorView4.findViewById(android.R.id.content)).getChildAt(0);
        ComposeView composeView = rootView instanceof ComposeView ? (ComposeView) rootView : null;
        if (composeView != null) {
            composeView.setParentCompositionContext(null);
            composeView.setContent(composeLambda);
        } else {
            ComposeView newComposeView = new ComposeView(this);
            newComposeView.setParentCompositionContext(null);
            newComposeView.setContent(composeLambda);
            View decorViewFinal = this.getWindow().getDecorView();
            // The view-tree owner tags go on the decor view only where none is found, so owners
            // already present are not overwritten. They are set before setContentView attaches the
            // new ComposeView.
            if (ViewTreeLifecycle.get(decorViewFinal) == null) {
                decorViewFinal.setTag(R.id.view_tree_lifecycle_owner, this);
            }
            if (DisplayUtils.findViewOwner(decorViewFinal) == null) {
                decorViewFinal.setTag(R.id.view_tree_view_model_store_owner, this);
            }
            if (ViewTreeSavedState.get(decorViewFinal) == null) {
                decorViewFinal.setTag(R.id.view_tree_saved_state_registry_owner, this);
            }
            this.setContentView(newComposeView, layoutParams);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Leaving the activity for good stops the foreground service, whose own onDestroy releases
        // its wake lock.
        Intent intent = new Intent(this, ZalbeRiaService.class);
        this.stopService(intent);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // ACTION_SCREEN_ON is a system broadcast that only a receiver registered at run time can
        // get; a manifest-declared one cannot. Here it is received only while the activity is
        // started.
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        this.registerReceiver(this.screenOnReceiver, filter);
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Must stay paired with the registration in onStart, because unregistering a receiver that
        // is not registered throws IllegalArgumentException.
        this.unregisterReceiver(this.screenOnReceiver);
    }
}
