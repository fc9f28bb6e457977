/*
 * A node in a vector drawing tree that holds child nodes. It applies its scale and an optional
 * clip path around their drawing. The matrix and the clip are rebuilt lazily in draw, and only
 * while their dirty flags are set. insertChild places a child, folds its color into the group's
 * tint, hooks the child to the shared listener, and invalidates. The tint stays defined only while
 * every path fill and subgroup tint seen agree in red, green and blue. The first disagreement
 * turns tintable off, and nothing here turns it back on.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class VectorGroup extends VectorNode {

    public String name;
    public float scaleX;
    public float scaleY;
    public GraphicsPath clipPath;
    /**
     * Created on the first draw and then reused; it is reset and rebuilt whenever matrixDirty is
     * set.
     */
    public float[] transformMatrix;
    public Action changeListener;
    public List clipPathNodes;
    /**
     * Starts true, so the first draw builds the clip from clipPathNodes.
     */
    public boolean clipDirty;
    public final IndexedAction childChangeListener;
    public boolean matrixDirty;
    public final ArrayList children = new ArrayList();
    /**
     * UNSPECIFIED until the first child color arrives, and again after any mismatch.
     */
    public long tint = ColorValues.UNSPECIFIED;
    public boolean tintable = true;

    public VectorGroup() {
        int i = VectorPathDefaults.defaultKind;
        this.clipPathNodes = EmptyListImpl.INSTANCE;
        this.clipDirty = true;
        // This single listener instance is handed to every child in insertChild.
        this.childChangeListener = new IndexedAction(this, 18);
        this.name = "";
        this.scaleX = 1.0f;
        this.scaleY = 1.0f;
        this.matrixDirty = true;
    }

    @Override
    public final void draw(DrawEnv scope) {
        int i;
        if (this.matrixDirty) {
            float[] m = this.transformMatrix;
            if (m == null) {
                m = MatrixOps.create();
                this.transformMatrix = m;
            } else {
                MatrixOps.reset(m);
            }
            // With zero translation and zero rotation, only the scale changes the matrix. For
            // example, scaleX 2 and scaleY 0.5 double x and halve y.
            MatrixOps.translate(m, 0.0f, 0.0f);
            MatrixOps.rotate(m, 0.0f);
            MatrixOps.scale(m, this.scaleX, this.scaleY);
            MatrixOps.translate(m, -0.0f, -0.0f);
            this.matrixDirty = false;
        }
        // An empty clip list leaves clipPath alone but still clears the flag. Drawing then skips
        // the clip because the list is empty.
        if (this.clipDirty) {
            if (!this.clipPathNodes.isEmpty()) {
                GraphicsPath path = this.clipPath;
                if (path == null) {
                    path = CommonUtils.createPath();
                    this.clipPath = path;
                }
                PathNodes.toPath(this.clipPathNodes, path);
            }
            this.clipDirty = false;
        }
        DrawState context = scope.getDrawContext();
        long savedSize = context.getSize();
        // The canvas is saved before the transform and clip, so the finally block undoes both even
        // if a child draw throws. The size is saved and put back the same way.
        context.getCanvas().save();
        try {
            // The transform and clip go onto the canvas of the draw state reached through
            // transformOwner. Save and restore use the outer context's canvas.
            DrawState innerContext = ((TransformHolder) context.transformOwner).drawState;
            float[] it = this.transformMatrix;
            if (it != null) {
                innerContext.getCanvas().concat(it);
            }
            GraphicsPath clip = this.clipPath;
            // A clipPath left over from earlier nodes is ignored once the list is empty.
            if (!this.clipPathNodes.isEmpty() && clip != null) {
                innerContext.getCanvas().clipPath(clip);
            }
            int size = this.children.size();
            // Children are drawn in list order, so later children paint over earlier ones.
            for (i = 0; i < size; i++) {
                ((VectorNode) this.children.get(i)).draw(scope);
            }
        } finally {
            context.getCanvas().restore();
            context.setSize(savedSize);
        }
    }

    @Override
    public final Action getChangeListener() {
        return this.changeListener;
    }

    @Override
    public final void setChangeListener(IndexedAction function0) {
        this.changeListener = function0;
    }

    /**
     * An index below the size replaces the child at that index. Any larger index appends, so n 5
     * with 2 children puts the child at index 2. A negative n reaches set and throws
     * IndexOutOfBoundsException.
     */
    public final void insertChild(int n, VectorNode child) {
        if (n < this.children.size()) {
            this.children.set(n, child);
        } else {
            this.children.add(child);
        }
        this.updateTintFrom(child);
        child.setChangeListener(this.childChangeListener);
        this.invalidate();
    }

    // Keeps a shared tint only while every child uses the same color.
    public final void updateTint(long value) {
        if (this.tintable) {
            // UNSPECIFIED values are skipped, so they never break a shared tint.
            if (value != ColorValues.UNSPECIFIED) {
                if (this.tint == ColorValues.UNSPECIFIED) {
                    this.tint = value;
                } else {
                    int i = VectorPathDefaults.defaultKind;
                    // Only red, green and blue are compared, so alpha alone never breaks the tint.
                    // Opaque red followed by half-transparent red stays tintable, and the first
                    // color is kept.
                    if (ColorValues.red(value) != ColorValues.red(this.tint) || ColorValues.green(value) != ColorValues.green(this.tint) || ColorValues.blue(value) != ColorValues.blue(this.tint)) {
                        this.tintable = false;
                        this.tint = ColorValues.UNSPECIFIED;
                    }
                }
            }
        }
    }

    /**
     * Path elements contribute their fill color, and null fills are skipped. A subgroup that has
     * already lost its tint makes this group lose it too. Otherwise the subgroup's tint is merged,
     * and an UNSPECIFIED tint is ignored. Other node kinds change nothing.
     */
    public final void updateTintFrom(VectorNode node) {
        if (node instanceof PathElement) {
            ColorFill fill = ((PathElement) node).fill;
            if (this.tintable && fill != null) {
                this.updateTint(fill.color);
            }
        } else if (node instanceof VectorGroup) {
            if (!((VectorGroup) node).tintable || !this.tintable) {
                this.tintable = false;
                this.tint = ColorValues.UNSPECIFIED;
            } else {
                long childTint = ((VectorGroup) node).tint;
                this.updateTint(childTint);
            }
        }
    }

    @Override
    public String toString() {
        // Each child's text follows a tab and ends with a newline. The name has no newline after
        // it, so the first child shares its line.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("VGroup: ");
        stringBuilder.append(this.name);
        ArrayList children = this.children;
        int i = 0;
        int size = children.size();
        while (i < size) {
            Object child = children.get(i);
            stringBuilder.append("\t");
            stringBuilder.append(((VectorNode) child).toString());
            stringBuilder.append("\n");
            ++i;
        }
        return stringBuilder.toString();
    }
}
