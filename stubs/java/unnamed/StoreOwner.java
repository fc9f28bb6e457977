// Stand-in for androidx.lifecycle.ViewModelStoreOwner under its readable name.
package unnamed;

public interface StoreOwner {
    ViewModelStore getViewModelStore();
}
