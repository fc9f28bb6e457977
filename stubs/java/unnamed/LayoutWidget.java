// Stand-in for ConstraintLayout's ConstraintWidget.
package unnamed;

public class LayoutWidget {
}
