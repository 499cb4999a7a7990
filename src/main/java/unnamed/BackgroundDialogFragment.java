package unnamed;

public class BackgroundDialogFragment {
}
