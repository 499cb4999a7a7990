/*
 * Maps each androidx.work.NetworkType ordinal to a fixed case number from 1 to 5; any ordinal not
 * listed stays 0.
 */
package unnamed;

/**
 * Switch table for the constants of androidx.work.NetworkType.
 */
public abstract class NetworkTypeSwitchMap {

	public static final int[] $SwitchMap$unnamed$NetworkRequirement = new int[androidx.work.NetworkType.values().length];

	static {
		// Each assignment sits in its own try, so a constant missing at run time raises
		// NoSuchFieldError and skips only that entry.
		try {
			$SwitchMap$unnamed$NetworkRequirement[androidx.work.NetworkType.NOT_REQUIRED.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$unnamed$NetworkRequirement[androidx.work.NetworkType.CONNECTED.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$unnamed$NetworkRequirement[androidx.work.NetworkType.UNMETERED.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$unnamed$NetworkRequirement[androidx.work.NetworkType.NOT_ROAMING.ordinal()] = 4;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$unnamed$NetworkRequirement[androidx.work.NetworkType.METERED.ordinal()] = 5;
		} catch (NoSuchFieldError e) {}
	}
}
