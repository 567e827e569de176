/*
 * Paired static helpers, so a boolean written on one side of the Binder reads back the same on the
 * other.
 */
package app.ads.identifier;

import android.os.Parcel;

/**
 * Booleans cross the Binder as an int: 1 for true, 0 for false.
 */
final class ParcelCodec
{
    private ParcelCodec()
    {
    }

    static void writeBoolean(Parcel parcel, boolean flag)
    {
        parcel.writeInt(flag ? 1 : 0);
    }

    static boolean readBoolean(Parcel parcel)
    {
        // Any nonzero int reads as true, not only 1.
        return parcel.readInt() != 0;
    }
}
