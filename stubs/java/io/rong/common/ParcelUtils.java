// Stand-in for RongCloud IM (io.rong.common.ParcelUtils): writes and reads message fields that may be null to and from a Parcel.
package io.rong.common;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Writes a value that may be null to a {@link Parcel} and reads it back. Each value is preceded
 * by a flag (1 = present, 0 = null), so the read methods give back null for a null that was
 * written. Values must be read in the order they were written.
 */
public final class ParcelUtils {

    private static final int PRESENT = 1;
    private static final int ABSENT = 0;

    private ParcelUtils() {
    }

    public static void writeToParcel(Parcel out, String value) {
        if (writeFlag(out, value)) {
            out.writeString(value);
        }
    }

    public static void writeToParcel(Parcel out, Integer value) {
        if (writeFlag(out, value)) {
            out.writeInt(value);
        }
    }

    public static void writeToParcel(Parcel out, Long value) {
        if (writeFlag(out, value)) {
            out.writeLong(value);
        }
    }

    public static <T extends Parcelable> void writeToParcel(Parcel out, T value) {
        if (writeFlag(out, value)) {
            out.writeParcelable(value, 0);
        }
    }

    /** Reads a String written by {@link #writeToParcel(Parcel, String)}. */
    public static String readFromParcel(Parcel in) {
        return in.readInt() == PRESENT ? in.readString() : null;
    }

    /** Reads a Parcelable of {@code type} written by {@link #writeToParcel(Parcel, Parcelable)}. */
    @SuppressWarnings("deprecation")
    public static <T extends Parcelable> T readFromParcel(Parcel in, Class<T> type) {
        return in.readInt() == PRESENT ? in.<T>readParcelable(type.getClassLoader()) : null;
    }

    public static Integer readIntFromParcel(Parcel in) {
        return in.readInt() == PRESENT ? in.readInt() : null;
    }

    public static Long readLongFromParcel(Parcel in) {
        return in.readInt() == PRESENT ? in.readLong() : null;
    }

    private static boolean writeFlag(Parcel out, Object value) {
        out.writeInt(value != null ? PRESENT : ABSENT);
        return value != null;
    }
}
