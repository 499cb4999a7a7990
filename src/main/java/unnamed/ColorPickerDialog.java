package unnamed;

public interface ColorPickerDialog {
}
