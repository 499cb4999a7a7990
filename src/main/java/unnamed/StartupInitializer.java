/*
 * Loading this class runs PlatformSetup.initialize() once, from its static block.
 */
package unnamed;

public final class StartupInitializer implements Initializer {
	static {
		PlatformSetup.initialize();
	}
}
