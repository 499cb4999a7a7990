package unnamed;

public class FragmentTransactionHelper {
}
