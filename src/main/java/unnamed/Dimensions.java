package unnamed;

/** The size holder of a page preview cell (SampleViewHolder.dimensions); the cell is sized through its DimensionAware view. */
public interface Dimensions {
}
