/*
 * Mutable pair of int bounds with value equality. The fields are public, so changing one after
 * using an instance as a hash key makes that entry unfindable.
 */
package geometry;

/**
 * An {@link IntRange} represents the range between two integer values.
 */
public class IntRange
{
    public int min, max;

    public IntRange(int min, int max)
    {
        this.min = min;
        this.max = max;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        IntRange intRange = (IntRange)o;

        if (min != intRange.min) return false;
        return max == intRange.max;
    }

    @Override
    public int hashCode()
    {
        int result = min;
        // For example {min=2, max=3} hashes to 31*2+3 = 65.
        result = 31 * result + max;
        return result;
    }

    public boolean isValid()
    {
        // True when neither bound is negative, e.g. {0,10} passes and {-1,4} fails.
        return min >= 0 && max >= 0;
    }

    public int getMax()
    {
        return max;
    }

    public int getMin()
    {
        return min;
    }

    @Override
    public String toString()
    {
        return "{" +
                "min=" + min +
                ", max=" + max +
                '}';
    }
}
