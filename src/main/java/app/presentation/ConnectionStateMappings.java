/*
 * Builds two static lookup tables, with one slot per constant of ConnectionState and of
 * ResultStatus. Each slot holds a small case number used when switching on those enums.
 */
package app.presentation;

import app.conversation3.ConnectionState;

public abstract class ConnectionStateMappings 
{
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;
    
    static {
        // Slots 0, 2 and 3 get cases 1, 2 and 3. Any other slot stays 0, which matches no case.
        final int[] array = new int[ConnectionState.values().length];
        // A NoSuchFieldError from a missing constant is swallowed, which leaves that slot at 0
        // instead of failing class loading.
        try {
            final ConnectionState state = ConnectionState.DISCONNECTED;
            array[0] = 1;
        }
        catch (final NoSuchFieldError noSuchFieldError) {}
        try {
            final ConnectionState state = ConnectionState.DISCONNECTED;
            array[2] = 2;
        }
        catch (final NoSuchFieldError noSuchFieldError2) {}
        try {
            final ConnectionState state = ConnectionState.DISCONNECTED;
            array[3] = 3;
        }
        catch (final NoSuchFieldError noSuchFieldError3) {}
        $EnumSwitchMapping$0 = array;
        // Slots 0, 3, 1, 2 and 4 receive cases 1 to 5 in that order. So slot 3 maps to case 2 and
        // slot 1 maps to case 3.
        final int[] array2 = new int[ResultStatus.values().length];
        try {
            final ResultStatus status = ResultStatus.SUCCESS;
            array2[0] = 1;
        }
        catch (final NoSuchFieldError noSuchFieldError4) {}
        try {
            final ResultStatus status = ResultStatus.SUCCESS;
            array2[3] = 2;
        }
        catch (final NoSuchFieldError noSuchFieldError5) {}
        try {
            final ResultStatus status = ResultStatus.SUCCESS;
            array2[1] = 3;
        }
        catch (final NoSuchFieldError noSuchFieldError6) {}
        try {
            final ResultStatus status = ResultStatus.SUCCESS;
            array2[2] = 4;
        }
        catch (final NoSuchFieldError noSuchFieldError7) {}
        try {
            final ResultStatus status = ResultStatus.SUCCESS;
            array2[4] = 5;
        }
        catch (final NoSuchFieldError noSuchFieldError8) {}
        $EnumSwitchMapping$1 = array2;
    }
}
