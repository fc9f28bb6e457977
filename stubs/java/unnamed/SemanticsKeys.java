// Stand-in for Compose's SemanticsProperties keys.
package unnamed;

public final class SemanticsKeys {
    public static final Object description = "ContentDescription";
    public static final Object role = "Role";
}
