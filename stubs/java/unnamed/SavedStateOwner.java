// Stand-in for androidx.savedstate.SavedStateRegistryOwner (no registry is read yet).
package unnamed;

public interface SavedStateOwner extends LifecycleOwner {
}
