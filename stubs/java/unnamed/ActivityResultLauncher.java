// Stand-in for the ActivityResultLauncher that ActivityResultRegistry.register returns.
package unnamed;

public final class ActivityResultLauncher {
    private final ActivityResultRegistry registry;
    private final String key;
    private final ResultContract contract;

    public ActivityResultLauncher(ActivityResultRegistry registry, String key, ResultContract contract, int variant) {
        this.registry = registry;
        this.key = key;
        this.contract = contract;
    }

    public void launch(Object input) {
        registry.launch(key, contract, input);
    }
}
