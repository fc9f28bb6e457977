// Stand-in for androidx.lifecycle.ViewModelStoreOwner under its obfuscated name; the same concept as StoreOwner.
package unnamed;

public interface pe2 extends StoreOwner {
}
