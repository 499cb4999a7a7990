package unnamed;

public class ConfirmDialogFactory {
}
