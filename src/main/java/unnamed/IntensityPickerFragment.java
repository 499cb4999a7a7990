package unnamed;

/**
 * Panel with a five-step intensity slider (0, 25, 50, 75, 100) for the selected item; the step
 * goes to playerListener as a level from 1 to 5.
 */
public class IntensityPickerFragment extends ProgressFragment2 {
    public PlayerListener playerListener;
    public Object selectedItem;
}
