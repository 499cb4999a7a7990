package unnamed;

public class GradientItemViewHolder {
}
