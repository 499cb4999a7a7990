package unnamed;

public class CompressorSettings {
}
