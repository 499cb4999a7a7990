package unnamed;

public class GradientPickerFragment {
}
