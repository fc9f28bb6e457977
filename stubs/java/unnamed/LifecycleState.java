// Stand-in for androidx.lifecycle.Lifecycle.State, in the same order, so compareTo ranks the states.
package unnamed;

public enum LifecycleState {
    DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED
}
