/*
 * Mutable width and height pair with value equality. It can be built from an Android Point,
 * another Size or two ints, and can swap its axes to match a rotation angle.
 */
package geometry;

import android.graphics.Point;

public class Size
{
    public int width, height;

    public Size(Point size)
    {
        // A null Point leaves both dimensions at their default of 0.
        if (size != null) {
            this.width = size.x;
            this.height = size.y;
        }
    }

    /**
     * Return a {@link Size} that's correctly oriented for the given rotation angle,
     * dealing appropriately with horizontal vs vertical orientation.
     *
     * @param rotation the rotation angle in degrees
     * @return the oriented version of this object
     */
    public Size orientedForRotation(int rotation)
    {
        Size result;

        // Any angle that is not a multiple of 180 swaps the axes: 90 or -90 on 1920x1080 gives
        // 1080x1920. For 0 or 180 the same instance is returned, not a copy.
        if (rotation % 180 != 0) {
            result = transpose();
        } else {
            result = this;
        }

        return result;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Size size = (Size)o;

        if (width != size.width) return false;
        return height == size.height;
    }

    @Override
    public int hashCode()
    {
        int result = width;
        // For example a 3x4 size hashes to 31*3+4 = 97.
        result = 31 * result + height;
        return result;
    }

    public Size(Size size)
    {
        // A null source leaves the new size at 0x0.
        if (size != null) {
            this.width = size.width;
            this.height = size.height;
        }
    }

    public Size(int width, int height)
    {
        this.width = width;
        this.height = height;
    }

    public int area()
    {
        // int product, so large sizes such as 50000x50000 overflow.
        return width * height;
    }

    public int getHeight()
    {
        return height;
    }

    public int getWidth()
    {
        return width;
    }

    public Size transpose()
    {
        return new Size(height, width);
    }

    @Override
    public String toString()
    {
        return "{" +
                "width=" + width +
                ", height=" + height +
                '}';
    }

}
