package unnamed;

public class EmissionSettings {
}
