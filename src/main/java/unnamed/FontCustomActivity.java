package unnamed;

public class FontCustomActivity {
}
