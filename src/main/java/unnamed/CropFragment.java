package unnamed;

public class CropFragment {
}
