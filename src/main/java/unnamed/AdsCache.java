package unnamed;

public class AdsCache {
}
