package unnamed;

public class CustomGradientViewHolder {
}
