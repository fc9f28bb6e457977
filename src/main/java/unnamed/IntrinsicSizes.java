/*
 * Queries for minimum and maximum intrinsic width and height. The height queries also take a size
 * source.
 */
package unnamed;

public interface IntrinsicSizes {
    int getMaxIntrinsicHeight(SizeScope measurable, SizeSource measurable2);

    int getMaxIntrinsicWidth(SizeScope measurable);

    int getMinIntrinsicHeight(SizeScope measurable, SizeSource measurable2);

    int getMinIntrinsicWidth(SizeScope measurable);
}
