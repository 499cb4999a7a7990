package unnamed;

public class DialogActionClickListener {
}
