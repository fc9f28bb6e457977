// Stand-in for androidx.lifecycle.ViewModelStoreOwner.
package unnamed;

public interface StoreOwner {
    ViewModelStore getViewModelStore();
}
