// Stand-in for Compose's SemanticsPropertiesKt.
package unnamed;

public final class SemanticsActions {
    public static final PropertyRef[] properties = new PropertyRef[0];

    public static void setRole(SemanticsScope scope, int role) {
        scope.set(SemanticsKeys.role, role);
    }
}
