// Stand-in for Material's MaterialShapeDrawableState: overlay provider, parent elevation, elevation, shadow.
package unnamed;

public final class dy0 {
    public c80 b;
    /** Parent absolute elevation. */
    public float l;
    /** Elevation and translation Z. */
    public float m;
    public float n;
    /** Compat shadow radius and offset. */
    public int o;
    public int p;
}
