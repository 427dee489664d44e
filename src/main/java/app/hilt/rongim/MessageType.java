/*
 * Integer constants 0 to 8, named by their values.
 */
package app.hilt.rongim;

public class MessageType {
    /**
     * Fields assigned in the static block are not compile-time constants, so they cannot be switch
     * case labels and are not inlined.
     */
    public static final int TYPE_0;
    public static final int TYPE_1;
    public static final int TYPE_2 = 2;
    public static final int TYPE_3;
    public static final int TYPE_4;
    public static final int TYPE_5 = 5;
    public static final int TYPE_6;
    public static final int TYPE_7;
    public static final int TYPE_8 = 8;

    static {
        TYPE_0 = 0;
        TYPE_1 = 1;
        TYPE_3 = 3;
        TYPE_4 = 4;
        TYPE_6 = 6;
        TYPE_7 = 7;
    }
}
