/*
 * Forwards an integer spatialization behavior to an AudioAttributes.Builder, passing the value
 * through unchanged.
 */
package unnamed;

import android.media.AudioAttributes;

public abstract class AudioAttributesUtil {
	
	public static void applySpatializationBehavior(final AudioAttributes.Builder builder, final int value) {
		builder.setSpatializationBehavior(value);
	}
}
