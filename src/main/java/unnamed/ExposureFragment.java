package unnamed;

public class ExposureFragment {
}
