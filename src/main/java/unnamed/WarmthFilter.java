package unnamed;

/**
 * The warmth tool: white balance set by its temperature in Kelvin.
 */
public class WarmthFilter extends WhiteBalanceFilter {

    public void setValue(float kelvin) {
        setTemperature(kelvin);
    }
}
