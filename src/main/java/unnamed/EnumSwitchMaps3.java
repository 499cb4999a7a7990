/*
 * Builds lookup tables that turn enum ordinals into small fixed case numbers. There is one table
 * each for EncodeStrategy, DecodeStage and RunReason, and all three are filled once in the static
 * initializer.
 */
package unnamed;

/**
 * Ordinal lookup tables for switches over these enums.
 */
public abstract class EnumSwitchMaps3
{
    /**
     * Indexed by ordinal; a constant not listed below keeps 0, which matches none of the numbered
     * cases.
     */
    public static final int[] $SwitchMap$unnamed$EncodeStrategy = new int[EncodeStrategy.values().length];
    public static final int[] $SwitchMap$unnamed$DecodeStage;
    public static final int[] $SwitchMap$unnamed$RunReason;

    static
    {
        try
        {
            // Each entry is set in its own try block, so a constant missing at run time leaves
            // only that slot at 0 instead of failing class initialization.
            $SwitchMap$unnamed$EncodeStrategy[EncodeStrategy.SOURCE.ordinal()] = 1;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            $SwitchMap$unnamed$EncodeStrategy[EncodeStrategy.TRANSFORMED.ordinal()] = 2;
        }
        catch (NoSuchFieldError e)
        {
        }
        // Table sizes come from values().length, so they follow the enum's current number of
        // constants.
        $SwitchMap$unnamed$DecodeStage = new int[DecodeStage.values().length];
        try
        {
            // The numbers follow the order listed here, not the ordinals: RESOURCE_CACHE gets 1
            // wherever it sits in DecodeStage.
            $SwitchMap$unnamed$DecodeStage[DecodeStage.RESOURCE_CACHE.ordinal()] = 1;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            $SwitchMap$unnamed$DecodeStage[DecodeStage.DATA_CACHE.ordinal()] = 2;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            $SwitchMap$unnamed$DecodeStage[DecodeStage.SOURCE.ordinal()] = 3;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            $SwitchMap$unnamed$DecodeStage[DecodeStage.FINISHED.ordinal()] = 4;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            $SwitchMap$unnamed$DecodeStage[DecodeStage.INITIALIZE.ordinal()] = 5;
        }
        catch (NoSuchFieldError e)
        {
        }
        $SwitchMap$unnamed$RunReason = new int[RunReason.values().length];
        try
        {
            $SwitchMap$unnamed$RunReason[RunReason.INITIALIZE.ordinal()] = 1;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            $SwitchMap$unnamed$RunReason[RunReason.SWITCH_TO_SOURCE_SERVICE.ordinal()] = 2;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            $SwitchMap$unnamed$RunReason[RunReason.DECODE_DATA.ordinal()] = 3;
        }
        catch (NoSuchFieldError e)
        {
        }
    }
}
