package unnamed;

/**
 * Stand-in for the Mobile Ads banner handler: ads are not rebuilt here, and AdManager only keeps
 * one instance of it per process.
 */
public class BannerAdHandler {
}
