// Stand-in for androidx.lifecycle.ViewModelStoreOwner under the short name some call sites use; the same concept as StoreOwner.
package unnamed;

public interface pe2 extends StoreOwner {
}
