/*
 * Names the two pixel dimensions of an image: height and width.
 */
package domain.pro;

public enum ImageDimension {
    HEIGHT_PX,
    WIDTH_PX
}
