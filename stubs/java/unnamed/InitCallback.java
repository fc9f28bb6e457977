// Stand-in for emoji2's EmojiCompat.InitCallback.
package unnamed;

public abstract class InitCallback {
    public void onInitialized() {
    }

    public void onFailed() {
    }
}
